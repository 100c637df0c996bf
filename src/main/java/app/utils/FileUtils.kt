/*
 * Resolves a video file to a shareable uri and launches the share chooser; getContentUri links the
 * File paths held in VideoItem to the content uris that other apps can read.
 */
package app.utils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.io.File

/** File helpers of the video actions (rename, delete, share). */
object FileUtils {

    /** The extension of [file] without the dot, "" when it has none. */
    @JvmStatic
    fun getExtension(file: File): String = file.extension

    /**
     * The MediaStore content uri of the video at [file]'s path, looked up by its DATA column;
     * the file uri when MediaStore holds no row for it.
     */
    @JvmStatic
    fun getContentUri(context: Context, file: File): Uri {
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Matches the exact path string against MediaStore's DATA column and takes the first row's
        // _ID; for example, id 42 gives .../video/media/42.
        context.contentResolver.query(
            collection, arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DATA + "=?", arrayOf(file.path), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0))
            }
        }
        // Also reached when the query returns null; use has already closed the cursor by this
        // point.
        return Uri.fromFile(file)
    }

    /** Opens the system share sheet with the video's content uri. */
    @JvmStatic
    fun shareVideo(activity: Activity, videoItem: VideoItem) {
        val uri = getContentUri(activity, videoItem.videoFile)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, videoItem.videoFile.name))
    }
}

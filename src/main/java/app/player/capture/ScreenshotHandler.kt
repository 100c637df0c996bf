/*
 * Writes a captured frame to the shared Pictures folder as a PNG named after the video plus the
 * capture time, then reports the outcome through the activity's toast. On Android 10 and later it
 * inserts a MediaStore row and streams into it; on earlier versions it writes the file directly
 * and asks the media scanner to index it.
 */
package app.player.capture

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a screenshot of [video] as a PNG in the gallery (Pictures/HD Video Player) and tells the
 * user. Runs on the PixelCopy handler thread; the message is posted to the UI thread.
 */
class ScreenshotHandler(private val activity: ActivityVideoPlayer, private val video: VideoItem) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // The millisecond suffix keeps repeated captures of one video apart; clip.mp4 gives
        // clip_<millis>.png.
        val name = video.videoFile.nameWithoutExtension + "_" + System.currentTimeMillis() + ".png"
        val saved = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER)
                }
                val resolver = activity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // The capture counts as saved only when a row was created, its stream opened and
                // compress returned true; a null uri or null stream gives false.
                uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER)
                dir.mkdirs()
                val file = File(dir, name)
                val ok = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // The scan lets the gallery list the new file; it runs even when compress returned
                // false.
                MediaScannerConnection.scanFile(activity, arrayOf(file.path), arrayOf("image/png"), null)
                ok
            }
        } catch (e: Exception) {
            // Any exception from insert, open or write produces the failure toast instead of
            // propagating to the capture thread.
            false
        }
        activity.showToast(if (saved) "Screenshot saved" else "Screenshot failed")
    }

    companion object {
        const val FOLDER = "HD Video Player"
    }
}

/*
 * Looks up a video by file path in the media store and rebuilds its VideoItem with the store's
 * current id and path, keeping every other field of the passed item. The result is null when
 * videoUri is null, when the query returns no cursor, or when no row matches the path.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.io.File

internal suspend fun getRenamedVideoItem(
    videoFile: File,
    videoUri: Uri?,
    context: Context,
    video: VideoItem
): VideoItem? {
    val projection = arrayOf(
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.RESOLUTION,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.ARTIST,
        MediaStore.Video.Media.DATA
    )
    val selection = "${MediaStore.Video.Media.DATA} = ?"

    val selectionArgs = arrayOf(videoFile.path)

    videoUri?.let {
        context.contentResolver.query(
            it, projection, selection, selectionArgs, "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val videoIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val videoPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            // With several matches, the DATE_MODIFIED DESC order makes the most recently modified
            // row the one used.
            if (cursor.moveToFirst()) {
                val videoId = cursor.getInt(videoIdColumn)
                val videoPath = cursor.getString(videoPathColumn)
                // This path comes from the store's DATA column and replaces the file that was
                // passed in.
                val videoFile = File(videoPath)


                // Size, height, resolution, duration, flags and playlist are copied from the old
                // item rather than read from the row.
                return VideoItem(
                    videoId,
                    videoFile,
                    video.videoSize,
                    video.videoHeight,
                    video.videoResolution,
                    video.videoDuration,
                    video.videoDateAdded,
                    video.videoArtist,
                    video.isFavorite,
                    video.isRecent,
                    video.playlistName
                )
            }
        }
    }
    return null
}

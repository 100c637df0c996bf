/*
 * Turns a MediaStore video cursor into the view model's lists: the flat videos list with its
 * parallel videoUris, and per-folder lists keyed by bucket name. The cursor is read on the IO
 * dispatcher, and the folder maps are swapped in only after the whole cursor is read, with the
 * videos then passed to insertNew. Only after that work is awaited are the loading flag and posted
 * lists updated and the loader with LOADER_ID destroyed.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.media3.common.MediaItem
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** The id MediaViewModel's video loader runs under. */
const val LOADER_ID = 101

/**
 * Rebuilds videos, videoUris and the per-folder maps from the cursor, closes it, then flags
 * loading and destroys the loader.
 * The videos new to video_table get their row, and the lists are posted before the loader goes.
 */
internal suspend fun MediaViewModel.handleVideosLoaded(
    activity: Activity,
    videoCursor: Cursor?
) {
    coroutineScope {
        // Everything inside runs under Dispatchers.IO plus loadContext; the await keeps the steps
        // after it from seeing a half-built list.
        async(Dispatchers.IO + loadContext) {
            // Folders are gathered locally and copied in after the cursor is read, in place of
            // the folders of the previous load.
            val videosByFolder = HashMap<String, ArrayList<VideoItem>>()
            val folderToUrisMap = HashMap<String, ArrayList<MediaItem>>()
            // Both flat lists are cleared even when the cursor is null, while the folder maps are
            // only replaced inside the let below, so a null cursor leaves the previous load's
            // folders in place.
            videoUris.clear()
            videos.clear()
            videoCursor?.let { videoCursor ->

                val videoIdColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val videoPathColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val videoSizeColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val videoHeightColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
                val videoResolutionColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
                val videoDurationColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val videoDateAddedColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                val videoArtistColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST)

                while (videoCursor.moveToNext()) {
                    // A null bucket name skips the folder step below, so that video appears only
                    // in the flat lists.
                    val folderName = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    val videoPath = videoCursor.getString(videoPathColumn)
                    val videoId = videoCursor.getInt(videoIdColumn)

                    val videoFile = File(videoPath)
                    val videoSize = videoCursor.getLong(videoSizeColumn)
                    val videoHeight = videoCursor.getLong(videoHeightColumn)
                    // Missing resolution and artist fall back to "0x0" and "unknown"; the new item
                    // starts unfavourited, not recent, with the string "null" as its playlist
                    // name.
                    val videoResolution = videoCursor.getString(videoResolutionColumn) ?: "0x0"
                    val videoDuration = videoCursor.getLong(videoDurationColumn)
                    val videoDateAdded = videoCursor.getLong(videoDateAddedColumn)
                    val videoArtist = videoCursor.getString(videoArtistColumn) ?:"unknown"
                    val videoItem = VideoItem(
                        videoId,
                        videoFile,
                        videoSize,
                        videoHeight,
                        videoResolution,
                        videoDuration,
                        videoDateAdded,
                        videoArtist,
                        false,
                        false,
                        "null"
                    )
                    videos.add(videoItem)
                    Log.d("progressbar", "onLoadFinished: b4 bucket")
                    folderName?.let { bucket ->
                        // Check if the bucket already exists in videosByFolder
                        if (videosByFolder.containsKey(bucket)) {
                            // Get the existing lists
                            val videoItemList = videosByFolder[bucket]

                            val videoUriList = folderToUrisMap[bucket]

                            // Add the video item to the existing lists
                            videoItemList!!.add(videoItem)
                            videosByFolder[bucket] = videoItemList

                            // Uri.encode escapes the slashes too, so a path like /sdcard/a b.mp4
                            // becomes %2Fsdcard%2Fa%20b.mp4 before parsing; the flat list uses the
                            // same form.
                            videoUriList!!.add(
                                MediaItem.fromUri(
                                    Uri.parse(
                                        Uri.encode(videoItem.videoFile.path)
                                    )
                                )
                            )
                            folderToUrisMap[bucket] = videoUriList
                        } else {
                            // Create new lists and add the video item
                            val videoItemList = arrayListOf<VideoItem>()
                            val videoUriList = arrayListOf<MediaItem>()

                            videoItemList.add(videoItem)
                            videosByFolder[bucket] = videoItemList

                            videoUriList.add(
                                MediaItem.fromUri(
                                    Uri.parse(
                                        Uri.encode(videoItem.videoFile.path)
                                    )
                                )
                            )
                            folderToUrisMap[bucket] = videoUriList
                        }
                    }
                    // videos and videoUris each gain one entry per row, in cursor order, so index
                    // i in one matches index i in the other; deleteVideo relies on this.
                    videoUris.add(
                        MediaItem.fromUri(
                            Uri.parse(
                                Uri.encode(videoItem.videoFile.path)
                            )
                        )
                    )
                }
                videoCursor.close()
                // The maps are cleared and refilled from the local lists, so folders that vanished
                // since the last load drop out.
                folderVideos.clear()
                folderUris.clear()
                for ((key, value) in videosByFolder) {
                    folderVideos[key] = value // Store the lists in the folderVideos map
                }
                for ((key, value) in folderToUrisMap) {
                    folderUris[key] = value // Store the lists in the folderUris map
                }
                // Videos new to video_table get their row; existing rows keep their flags.
                repository.videoDao.insertNew(videos)
            }
        }.await()
        // Set on the caller's context after the IO work, before postVideos publishes the lists.
        isLoading.value = true
        postVideos()
        // The cast requires activity to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        LoaderManager.getInstance(activity as AppCompatActivity).destroyLoader(LOADER_ID)
    }
}

/*
 * Removes one video from the in-memory lists and folder maps, starts deletion of its database row,
 * then reports the delete. The flat videos and videoUris lists, and each folder's pair in
 * folderVideos and folderUris, are edited by one shared index, so each pair must stay
 * index-aligned as handleVideosLoaded builds them.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel

import android.util.Log
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun MediaViewModel.deleteVideo(video: VideoItem) {
    coroutineScope {
        async(Dispatchers.IO + deleteContext) {
            if (videos.contains(video)) {
                val videoIndex = videos.indexOf(video)
                videos.remove(video)
                videoUris.removeAt(videoIndex)
                Log.e("HomeViewModelTAG", "indexOfVideo = $videoIndex")
            }

            val folderNames = getFolders("ASC")
            var folderName: String? = null
            var index: Int? = null

            // If several folders hold the video, the last match in this loop wins.
            for (folder in folderNames) {
                val folderItems = folderVideos[folder.folderName]
                if (folderItems?.contains(video) == true) {
                    index = folderItems.indexOf(video)
                    folderName = folder.folderName
                    Log.e("HomeViewModelTAG", "index = $index")
                    Log.e("HomeViewModelTAG", "folderName = $folderName")
                }
            }
            // Deleting b from a folder holding [a, b, c] gives index 1 and leaves [a, c] in both
            // maps.
            if (folderName != null && index != null) {
                folderVideos[folderName]?.removeAt(index)
                folderUris[folderName]?.removeAt(index)

                // Drop the folder once its last video is gone
                if (folderVideos[folderName]?.isEmpty() == true) {
                    folderVideos.remove(folderName)
                    folderUris.remove(folderName)
                }
            }
            deleteVideoDb(video)
        }.await()
        // deleteVideoDb launches its own coroutine, so this runs without waiting for the row
        // delete.
        setDeleteResult(true)
    }
}

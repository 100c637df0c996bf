/*
 * Handles events from the all-videos screen according to the mode fixed at construction: 0 starts
 * a delete, 1 opens a clicked video, 2 switches the layout, and any other mode syncs favourite
 * flags. Each mode casts value to the type it expects, so the mode and the payload must match or a
 * ClassCastException is thrown. On Android 11 and later the delete goes through a MediaStore
 * request, and its outcome reaches the fragment's delete launcher callback, which reads
 * pendingDeleteVideo.
 */
package app.videofolders

import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import logging.ErrorLogger
import app.utils.FileUtils
import java.io.File

class AllVideosActions(private val fragment: FragmentAllVideos, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val videoItem=value as VideoItem
                // From API level R the user confirms the deletion in a system prompt built by
                // MediaStore.createDeleteRequest; older versions show the fragment's own delete
                // dialog instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    fragment.activity?.let {
                        try {
                            val uris =
                                listOf(
                                   FileUtils.getContentUri(it, File(videoItem.videoFile.path))
                                )
                            val intentSender = MediaStore.createDeleteRequest(it.contentResolver, uris)
                            fragment.deleteLauncher?.launch(IntentSenderRequest.Builder(intentSender).build())

                            // This is stored after the launch because the result arrives later,
                            // and the result callback needs it to know which item the user
                            // confirmed.
                            fragment.pendingDeleteVideo = videoItem
                        } catch (e: Exception) {

                            ErrorLogger.logException("deleteVideoRDevices", e)
                        }
                    }
                }

                else if (!(fragment.deleteDialog?.isAdded)!!) {
                    fragment.deleteDialog?.show(
                        fragment.childFragmentManager, "Delete All Video"
                    )
                }
            }

            1 ->{
                val position =value as Int
                fragment.onVideoClicked(position)
            }

            2->{
                val position =value as Int
                val adapter = fragment.videoAdapter()
                if (adapter.isPositionAvailable(position)) {
                    fragment.applyViewType(position)
                    fragment.videoAdapter().setViewType(position)
                }
            }

            else ->{
                val favData=value as List<VideoItem>
                val currentList = ArrayList<VideoItem?>()

                val mediaViewModel = fragment.components().mediaViewModel
                currentList.addAll(mediaViewModel.videos)

                // Each item's flag is compared before and after, so only rows whose favourite
                // state changed are redrawn. For example, if items 7 and 9 were flagged and
                // favData now holds ids 4 and 7, only the rows for items 4 and 9 are notified.
                currentList.forEachIndexed { index, videoItem ->
                    val oldVal = videoItem?.isFavorite
                    if (videoItem != null) {
                        videoItem.isFavorite = favData.any { it.id == videoItem.id }
                    }
                    val newVal = videoItem?.isFavorite
                    if (oldVal != newVal) {
                        fragment.videoAdapter().notifyItemChanged(index)
                    }

                }
            }
        }

    }

}

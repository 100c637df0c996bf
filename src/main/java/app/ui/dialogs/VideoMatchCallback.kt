/*
 * Given a list of videos, finds the one matching the dialog's videoItem and stores it in the
 * shared finalVideoItem holder. It compares file names when actionType is 0 and absolute paths
 * otherwise.
 */
package app.ui.dialogs

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import kotlin.jvm.internal.Ref

class VideoMatchCallback(
    private val dialog: VideoActionsDialog,
    private val finalVideoItem: Ref.ObjectRef<VideoItem>,
    private val actionType: Int
) : (List<VideoItem>) -> Unit {

    override fun invoke(list: List<VideoItem>) {
        when (actionType) {
            0 -> {
                // The loop never breaks, so with several matches the last one wins. With no match
                // the holder keeps its earlier value.
                for (video in list) {
                    if (video.videoFile.name == dialog.videoItem.videoFile.name) {
                        finalVideoItem.element = video
                    }
                }
            }
            else -> {
                for (video in list) {
                    if (video.videoFile.absolutePath == dialog.videoItem.videoFile.absolutePath) {
                        finalVideoItem.element = video
                    }
                }
            }
        }
    }
}

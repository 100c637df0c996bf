/*
 * Builds a removal confirmation bottom sheet whose text depends on mode. Modes 1 and 3 name one
 * video, and any other mode reports how many videos the media view model holds. The three taps
 * pass action codes 0, 1 and 2 to VideoRemoveClickListener, which reads mode and videoItem back
 * from this dialog.
 */
package app.ui.dialogs

import adapters.VideoGridListAdapter
import app.callbacks.BottomSheetShowListener
import app.ui.binding.DialogActionsBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class RemoveVideoDialog(
    val mode: Int,
    val videoItem: VideoItem,
    videoAdapter: VideoGridListAdapter,
) : BaseBottomSheetFragment<DialogActionsBinding>(R.layout.bottom_sheet_delete) {

    override fun setupViews() {
        dialog?.setOnShowListener(
            BottomSheetShowListener(
                10,
            ),
        )
        val item = videoItem
        // Modes 1 and 3 remove a single video, other modes refer to all videos
        if(mode != 1 && mode != 3){
            // Only the subtitle changes here, so the title and first button keep the layout's
            // text. With 42 videos the line reads: the prompt, then 42, then the all-songs string.
            val allVideosText = "${getString(R.string.youWantToRemove)} ${helper.mediaViewModel().videos.size} ${getString(R.string.allSongs)}"
            binding.subtitleText.text = allVideosText


        }else{

            val titleText = getString(R.string.remove)
            binding.titleText.text = titleText
            binding.firstButton.text = getString(R.string.remove )
            val subtitleText = try {
                // A name shorter than 20 characters makes subSequence throw, and the catch then
                // shows it whole.
                val name = item.videoFile.name.subSequence(0, 20)
                "${getString(R.string.youWantToRemove)} $name?"
            } catch (e: Exception) {
                "${getString(R.string.youWantToRemove)} ${item.videoFile.name}?"
            }
            binding.subtitleText.text = subtitleText
        }

        binding.firstButton.setOnClickListener(VideoRemoveClickListener(this, 0))
        binding.iconImage.setOnClickListener(VideoRemoveClickListener(this, 1))
        binding.secondButton.setOnClickListener(VideoRemoveClickListener(this, 2))
    }
}

/*
 * Bottom sheet that asks before deleting one VideoItem. setupViews writes a prompt that contains
 * the file name. It binds firstButton to DeleteVideoClickListener action 0, which deletes, and
 * binds iconImage and secondButton to actions 1 and 2, which only dismiss.
 */
package app.ui.dialogs

import app.ui.binding.DialogActionsBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class DeleteVideoDialog(val videoItem: VideoItem) : BaseBottomSheetFragment<DialogActionsBinding>(R.layout.bottom_sheet_delete) {

    override fun setupViews() {

        dialog?.setOnShowListener(app.callbacks.BottomSheetShowListener(5))

        // Shorten the file name to 20 characters; shorter names fall back to the full name
        try {
            // subSequence(0, 20) throws IndexOutOfBoundsException for names shorter than 20
            // characters, which sends control to the catch. For example, a 12-character name such
            // as clip0001.mp4 is shown in full.
            val message =
                getString(R.string.delete) + " " + videoItem.videoFile.name.subSequence(0, 20) + "? "
            binding.subtitleText.text = message
        } catch (e: Exception) {
            binding.subtitleText.text =
                getString(R.string.delete) + " " + videoItem.videoFile.name + "? "
        }

        binding.firstButton.setOnClickListener(DeleteVideoClickListener(this, 0))
        binding.iconImage.setOnClickListener(DeleteVideoClickListener(this, 1))
        binding.secondButton.setOnClickListener(DeleteVideoClickListener(this, 2))

    }

}

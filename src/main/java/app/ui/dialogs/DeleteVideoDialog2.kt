/*
 * Builds a delete confirmation bottom sheet for one video name. Every tap goes to
 * DeleteClickListener with an action code: 0 for the first button, 1 for the icon and 2 for the
 * second button.
 */
package app.ui.dialogs

import adapters.FolderListAdapter
import app.callbacks.BottomSheetShowListener
import app.ui.binding.DialogActionsBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class DeleteVideoDialog2(
    val videoName: String,
    val adapter: FolderListAdapter,
) : BaseBottomSheetFragment<DialogActionsBinding>(R.layout.bottom_sheet_delete) {

    override fun setupViews() {
        dialog?.setOnShowListener(
            BottomSheetShowListener(
                11,
            ),
        )
        val subtitleText = try {
            // subSequence throws when the name is shorter than 20 characters. A 30-character name
            // is cut to its first 20, while a 12-character name falls into the catch and is shown
            // whole.
            val name = videoName.subSequence(0, 20)
            "${getString(R.string.youWantToRemove)} $name?"
        } catch (e: Exception) {
            "${getString(R.string.youWantToRemove)} $videoName?"
        }
        binding.subtitleText.text = subtitleText

        binding.firstButton.setOnClickListener(DeleteClickListener(this, 0))
        binding.iconImage.setOnClickListener(DeleteClickListener(this, 1))
        binding.secondButton.setOnClickListener(DeleteClickListener(this, 2))
    }
}

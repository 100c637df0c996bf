/*
 * Fills a folder options bottom sheet with the folder title and its video count. The open, rename,
 * delete and close rows pass action codes 0 to 3 to FolderOptionClickListener. The index and the
 * rename, navigate and delete callbacks are held as properties; setupViews itself does not call
 * them.
 */
package app.ui.dialogs

import adapters.FolderListAdapter
import app.callbacks.BottomSheetShowListener
import app.splash.FragmentActionRunner
import app.ui.binding.ItemVideoBaseBinding
import app.ui.playlist.PlaylistItemDialogAction
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class FolderOptionsDialog(
    val title: String,
    val index: Int,
    adapter: FolderListAdapter,
    val renameCallback: PlaylistItemDialogAction,
    val navigateCallback: FragmentActionRunner,
    val deleteCallback: PlaylistItemDialogAction,
    val videoCount: Int,
) : BaseBottomSheetFragment<ItemVideoBaseBinding>(R.layout.bottom_sheet_video_playlist_folder_more) {

    override fun setupViews() {
        dialog?.setOnShowListener(
            BottomSheetShowListener(
                8,
            ),
        )
        // Joins the title, a space, the count and " Videos", so "Trips" with 7 gives "Trips 7
        // Videos". The word stays plural even for a count of 1.
        binding.titleButton.text =
            buildString {
                append(
                    title + " ",
                )
                append(videoCount)
                append(" Videos")
            }

        binding.openRow.setOnClickListener(FolderOptionClickListener(this, 0))
        binding.renameRow.setOnClickListener(FolderOptionClickListener(this, 1))
        binding.deleteRow.setOnClickListener(FolderOptionClickListener(this, 2))
        binding.closeIcon.setOnClickListener(FolderOptionClickListener(this, 3))
    }
}

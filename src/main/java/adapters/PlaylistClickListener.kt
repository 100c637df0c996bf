package adapters

import android.view.View
import app.ui.binding.DialogButtonsBinding
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import app.ui.dialogs.DeleteVideoDialog2
import app.ui.dialogs.FolderOptionsDialog
import app.ui.dialogs.MoreOptionsDialog

class PlaylistClickListener(
    val adapter: FolderListAdapter,
    val binding: DialogButtonsBinding,
    val position: Int,
    val playlistName: String,
    val viewModel: MediaViewModel,
) : View.OnClickListener {

    /**
     * The playlist's video count is looked up by name at click time, not when the row was bound.
     */
    override fun onClick(v: View?) {
        val clickListener = adapter.itemClickListener

        val playlist = playlistName
        val videoCount = viewModel.getPlaylistSize(playlist)

        (clickListener.target as FragmentPlaylist).apply {

            appHelper.editor().apply {
                // The chosen name is saved before the dialogs are built.
                playlistName = playlist
            }

            // All three dialogs are replaced on every click, but only the options dialog is shown
            // here.
            removePlaylistDialog = DeleteVideoDialog2(playlist, mAdapter)

            renamePlaylistDialog = MoreOptionsDialog(playlist, requireContext())

            playlistOptionsDialog =
                FolderOptionsDialog(
                    playlist,
                    position,
                    mAdapter,
                    onRename,
                    onOpen,
                    onRemove,
                    videoCount
                )

            // The dialog is shown under a fixed tag, and only when no dialog under that tag is
            // already showing.
            if (childFragmentManager.findFragmentByTag(" video more playlist") == null) {
                playlistOptionsDialog?.show(childFragmentManager, " video more playlist")
            }
        }


    }
}

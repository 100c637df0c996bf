package app.ui.playlist

import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist

/**
 * type 0 opens the rename dialog, any other value the remove dialog; i and videoItem are not used.
 */
class PlaylistItemDialogAction(
    @JvmField val playlistFragment: FragmentPlaylist,
    @JvmField val type: Int,
) : (Int, String) -> Unit {

    override fun invoke(i: Int, videoItem: String) {
        when (type) {
            0 -> {
                // Showing an already added dialog fragment again throws, so a repeat tap is
                // ignored, here and for the remove dialog.
                if (!playlistFragment.renamePlaylistDialog!!.isAdded()) {
                    playlistFragment.renamePlaylistDialog
                        ?.show(playlistFragment.getChildFragmentManager(), "rename Playlist")
                }
            }
            else -> {
                if (!playlistFragment.removePlaylistDialog!!.isAdded()) {
                    playlistFragment.removePlaylistDialog
                        ?.show(playlistFragment.getChildFragmentManager(), "removeItem Playlist")
                }
            }
        }
    }
}

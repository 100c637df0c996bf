/*
 * Handles one untyped callback value according to the type field. Type 0 opens the remove sheet
 * for a video, 1 plays the video at a position, 2 updates the empty-state views and subscribes to
 * the loading flag, and any other type switches the list layout. Each branch casts the value to
 * what it expects, so a value of the wrong type throws.
 */
package app.ui.playlist

import android.view.View
import app.ui.dialogs.RemoveVideoDialog
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist
import observers.LambdaObserver

class VideoPlaylistActions(
    @JvmField val playlistFragment: FragmentVideoPlaylist,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The remove sheet (mode 3: take the video out of the current playlist) is built
                // for the video picked in the more sheet.
                val item = value as VideoItem
                playlistFragment.removeVideoDialog = RemoveVideoDialog(3, item, playlistFragment.getAdapter())
                playlistFragment.removeVideoDialog?.show(
                    playlistFragment.childFragmentManager,
                    "delete videoPlaylist"
                )
            }
            1 -> {
                // Here the value is a position that is passed straight to playVideo.
                val position = value as Int
                playlistFragment.playVideo(position)
            }
            2 -> {
                val newVideosList = value as List<VideoItem>?

                if (!playlistFragment.viewModel.mediaViewModel.getPlaylistVideos().isEmpty()) {
                    playlistFragment.binding.title.visibility =
                        View.GONE
                    playlistFragment.binding.progressBar.visibility =
                        View.GONE
                } else {
                    playlistFragment.binding.title.visibility =
                        View.VISIBLE
                    playlistFragment.binding.progressBar.visibility =
                        View.GONE
                }

                val mediaViewModel = playlistFragment.viewModel.mediaViewModel
                // Each call of this branch adds another observer, tied to the view lifecycle
                // owner. That observer resubmits the playlist to the adapter whenever the loading
                // flag emits.
                mediaViewModel.isLoading.observe(
                    playlistFragment.getViewLifecycleOwner(),
                    LambdaObserver(
                        11,
                        PlaylistItemsObserver(
                            videoItems = newVideosList,
                            playlistFragment = playlistFragment,
                            viewModel = mediaViewModel
                        )
                    )
                )
            }
            else -> {
                val newType = value as Int
                val adapter = playlistFragment.getAdapter()
                // The layout and then the adapter view type change only when the adapter accepts
                // this value; otherwise nothing happens.
                if (adapter.isPositionAvailable(newType)) {
                    playlistFragment.setupLayout(newType)
                    playlistFragment.getAdapter().setViewType(newType)
                }
            }
        }
    }
}

/*
 * Runs when the loading flag emits and resubmits the view model's current playlist videos to the
 * fragment's adapter. A null captured video list throws at the loop before that happens, and a
 * value that is not a Boolean throws at the cast.
 */
package app.ui.playlist

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist

class PlaylistItemsObserver(
    @JvmField val videoItems: List<VideoItem>?,
    @JvmField val playlistFragment: FragmentVideoPlaylist,
    @JvmField val viewModel: MediaViewModel,
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        val isFirstTime: Boolean? = any as Boolean?
        for (videoItem in videoItems!!) {
            if (!videoItems.isEmpty() && videoItem.playlistName != "null") {
                playlistFragment
            } else {
                playlistFragment
            }
        }
        // The adapter always gets the current playlist's videos, not the captured videoItems.
        playlistFragment.getAdapter().submitList(viewModel.getPlaylistVideos())
    }
}

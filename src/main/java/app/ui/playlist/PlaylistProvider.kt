/*
 * Builds its value only when called: kind 0 creates a VideoGridListAdapter using the layout type
 * read from preferences at that moment, and other kinds return the view model's playlist videos.
 */
package app.ui.playlist

import adapters.VideoGridListAdapter
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist

/**
 * Lazy parts of the playlist screen; [kind] picks one. 0 = the video list adapter, in the stored
 * grid/list mode; 1 = the videos of the current playlist.
 */
class PlaylistProvider(val fragment: FragmentVideoPlaylist, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> VideoGridListAdapter(fragment.mainActivity(), fragment.appHelper.preferences().layoutType())
            else -> fragment.appHelper.mediaViewModel().getPlaylistVideos()
        }
    }
}

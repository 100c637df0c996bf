/*
 * Feeds the loaded video list into MainActivity; every kind takes the same path and replaces the
 * search source on each change.
 */
package mainscreen

import androidx.lifecycle.Observer
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel

/**
 * Observer of the loaded videos for MainActivity; kind 1 keeps them as the list the toolbar
 * search filters.
 */
class MediaObserver(val activity: MainActivity, val viewModel: MediaViewModel, val kind: Int) :
    Observer<List<VideoItem?>> {
    /**
     * Nulls are dropped, so searchItems holds only real videos and the toolbar search never meets
     * a null entry.
     */
    override fun onChanged(value: List<VideoItem?>) {
        when (kind) {
            else -> activity.searchItems = value.filterNotNull()
        }
    }
}

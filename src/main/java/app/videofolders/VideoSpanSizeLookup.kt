/*
 * Sizes playlist grid rows by the adapter's view type at each position.
 */
package app.videofolders

import androidx.recyclerview.widget.GridLayoutManager
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist

/**
 * Grid spans of the playlist videos list: a video takes one of the two columns, any other row
 * spans both. [kind] 4 is the playlist screen.
 */
class VideoSpanSizeLookup(val fragment: FragmentVideoPlaylist, val kind: Int) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * Type 1 returns 1 span, so two videos share a row; any other type returns 2 and fills the
     * row.
     */
    override fun getSpanSize(position: Int): Int =
        if (fragment.getAdapter().getItemViewType(position) == 1) 1 else 2
}

/*
 * Decides how many of the grid's columns each folder list row takes, by asking the fragment's
 * adapter for that row's view type.
 */
package folders

import androidx.recyclerview.widget.GridLayoutManager
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders

/**
 * Grid spans of the folder videos list: a row without a video (view type [fullSpanType]) spans the
 * two columns, a video takes one.
 */
class FolderSpanSizeLookup(val fragment: FragmentVideoFolders, val fullSpanType: Int) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * Looked up on every call, so the span follows the adapter's current items; 2 fills a row only
     * when the grid has two columns.
     */
    override fun getSpanSize(position: Int): Int =
        if (fragment.folderAdapter.getItemViewType(position) == fullSpanType) 2 else 1
}

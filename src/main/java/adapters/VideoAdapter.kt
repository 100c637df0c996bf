/*
 * Turns row events of the video list into the screen's callbacks. Lists lose their nulls before
 * they reach the differ, and favorite flags are written into the shown items themselves. Menu and
 * long-press events go through deliver, which hands the item to a callback typed for it and the
 * position to one typed for Int.
 */
package adapters

import android.view.View
import callbacks.ItemCallback
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem

/**
 * Video list of the home tabs (grid or list rows of VideoGridListAdapter), listening to its own
 * rows. A tap runs [onItemClick] (by default [onPlay]); the row menu runs [onMenu], or [onMore] without one;
 * a long press runs [onSelect]. [onSelect] and [onMore] take the row's item, or its position when
 * they were declared for an Int.
 */
class VideoAdapter(
    val onSelect: (Nothing) -> Unit,
    val onPlay: (Int) -> Unit,
    val onMore: (Nothing) -> Unit,
) : VideoGridListAdapter(null, 0), ItemCallback {

    var onItemClick: (Int) -> Unit = onPlay

    /** Opens the more sheet of a row: (position, item). */
    var onMenu: ((Int, VideoItem) -> Unit)? = null

    init {
        lifecycleOwner = this
    }

    fun setList(list: List<VideoItem?>?) {
        // A null list shows as empty and null entries are dropped, so [null, a] shows one row.
        submitList(list.orEmpty().filterNotNull())
    }

    fun setVideos(list: List<VideoItem?>?) = setList(list)

    /** Marks each shown video whose id is among [favorites], and redraws the rows. */
    fun setFavorites(favorites: List<VideoItem?>?) {
        // The flags change inside the same item objects, so every row is redrawn rather than
        // diffed; a null favorites list clears every flag.
        currentList.forEach { item -> item.isFavorite = favorites.orEmpty().any { it?.id == item.id } }
        notifyDataSetChanged()
    }

    override fun onItemClick(position: Int?, videoItem: VideoItem?) {
        position?.let { onItemClick.invoke(it) }
    }

    override fun onMenuClick(position: Int?, videoItem: VideoItem?, view: View?) {
        if (position == null || videoItem == null) return
        // A screen that opens the more sheet handles the menu itself; [onMore] is the fallback.
        val menu = onMenu
        if (menu != null) menu.invoke(position, videoItem) else deliver(onMore, position, videoItem)
    }

    override fun onItemLongClick(videoItem: VideoItem?): Boolean {
        if (videoItem == null) return false
        // An item missing from the current list gives position -1.
        deliver(onSelect, currentList.indexOf(videoItem), videoItem)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(callback: (Nothing) -> Unit, position: Int, videoItem: VideoItem) {
        // The item is tried first; a callback taking Int throws ClassCastException on it and is
        // then called with the position.
        try {
            (callback as (Any) -> Unit)(videoItem)
        } catch (e: ClassCastException) {
            (callback as (Any) -> Unit)(position)
        }
    }
}

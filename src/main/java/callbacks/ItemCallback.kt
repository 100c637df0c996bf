/*
 * Video row events with empty defaults, so a screen overrides only what it uses. The default long
 * click returns false, so the press is not consumed.
 */
package callbacks

import android.view.View
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem

/**
 * Clicks of one video row, forwarded by the row bindings with the row's position and item.
 */
interface ItemCallback {
    fun onItemClick(position: Int?, videoItem: VideoItem?) {}

    fun onMenuClick(position: Int?, videoItem: VideoItem?, view: View?) {}

    fun onFavoriteClick(position: Int?, videoItem: VideoItem?) {}

    fun onItemLongClick(videoItem: VideoItem?): Boolean = false
}

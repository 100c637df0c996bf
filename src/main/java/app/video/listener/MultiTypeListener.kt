/*
 * One ItemCallback class serves three video lists, and each method casts target to the screen that
 * kind names. Row taps navigate, play or toggle a selection; menu taps build a
 * BottomSheetVideoMore from that screen's adapter and callbacks and show it on the screen's child
 * fragment manager.
 */
package app.video.listener

import android.view.View
import callbacks.ItemCallback
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoSelectionPlaylist

/**
 * Row listener of several lists; kind picks the screen [target] is. Kinds 7 and 20 (folder rows)
 * and 19 (playlist rows) are read by their bindings and adapters through [target] and [kind].
 * 9 = folder videos, 21 = playlist videos, 22 = video selection for a playlist.
 */
class MultiTypeListener(val target: Any, val kind: Int) : ItemCallback {

    override fun onItemClick(position: Int?, videoItem: VideoItem?) {
        when (kind) {
            9 -> (target as FragmentVideoFolders).saveStateAndNavigate(position!!)
            21 -> (target as FragmentVideoPlaylist).onPlay(position!!)
            // Kind 22 hands off to onVideoClick, whose else branch calls back here; kinds other
            // than 9, 21 and 22 do nothing in either method, so the two cannot loop.
            22 -> onVideoClick(position, videoItem)
        }
    }

    override fun onMenuClick(position: Int?, videoItem: VideoItem?, view: View?) {
        when (kind) {
            9 -> (target as FragmentVideoFolders).let { fragment ->
                val sheet = BottomSheetVideoMore(
                    videoItem!!, position!!, fragment.folderAdapter,
                    fragment.onRename, fragment.onDelete,
                    { fragment.saveStateAndNavigate(it) }
                )
                fragment.bottomSheetMore = sheet
                fragment.selectedVideo = videoItem
                sheet.show(fragment.childFragmentManager, "bottomSheetMore FolderVideos")
            }
            // The playlist variant passes onRemove in place of a delete callback, plus a trailing
            // 1.
            21 -> (target as FragmentVideoPlaylist).let { fragment ->
                fragment.moreSheet = BottomSheetVideoMore(
                    videoItem!!, position!!, fragment.getAdapter(),
                    fragment.onRename, fragment.onRemove,
                    { fragment.onPlay(it) }, 1
                )
                fragment.moreSheet.show(fragment.childFragmentManager, "bottomSheetMore Playlist")
            }
        }
    }

    /** A tap on a row of the selection list checks or unchecks that video. */
    fun onVideoClick(position: Int?, videoItem: VideoItem?) {
        when (kind) {
            22 -> (target as FragmentVideoSelectionPlaylist).let { fragment ->
                val item = videoItem ?: return
                // The checked state lives on the item itself, so rebinding that row shows the new
                // state.
                item.isBoxChecked = !item.isBoxChecked
                // selectedItems mirrors the flags: checking three rows and then unchecking one
                // leaves size 2, shown as "2" and as 2 followed by the selected label.
                if (item.isBoxChecked) fragment.selectedItems.add(item) else fragment.selectedItems.remove(item)
                // Without a position only the counters refresh; the row keeps its old look until
                // it is next bound.
                position?.let { fragment.getAdapter().notifyItemChanged(it) }
                fragment.binding.selectedCount.text = fragment.selectedItems.size.toString()
                fragment.binding.selectedSummary.text =
                    fragment.selectedItems.size.toString() + " " + fragment.getString(R.string.selected)
            }
            else -> onItemClick(position, videoItem)
        }
    }
}

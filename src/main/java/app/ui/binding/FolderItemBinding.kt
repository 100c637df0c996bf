/*
 * Binds one folder row to a FolderItem and sends taps on the row to the folder screen that owns
 * the listener. Each setter stores its value, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears all the bits under the lock, then touches only the views
 * whose bits were set. Bit 1 is the item, 2 the position, 4 the listener and 8 a full
 * invalidation, and only bits 1 and 8 change what is drawn.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.player.Helpers
import app.video.listener.MultiTypeListener
import callbacks.BindingCallback
import callbacks.CallbackHolder
import com.google.android.material.textview.MaterialTextView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylistSelectionFolders

/**
 * The private constructor takes the array filled by mapBindings and casts its slots 0, 1 and 2 to
 * the row layout and its two text views.
 */
class FolderItemBinding private constructor(
    rootView: View?,
    array: Array<Any?>,
) : ItemFolderBaseBinding(null, rootView, array[0] as ConstraintLayout?, array[2] as TextView?, array[1] as MaterialTextView?),
    BindingCallback {
    /**
     * Built once in init from this binding, which implements BindingCallback, and attached to the
     * container on each full pass.
     */
    val clickListener: CallbackHolder?

    var dirtyFlags = -1L

    /**
     * mapBindings fills an array of 6: the tagged views take slots 0 to 2 and the ids in viewIds
     * take slots 3 to 5.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 6, null, viewIds))

    init {
        container!!.tag = null
        folderName!!.tag = null
        folderDetails!!.tag = null
        setRootTag(rootView)
        clickListener = CallbackHolder(this)
        invalidateAll()
    }

    override fun executeBindings() {
        var videoCount: String? = null
        var folderItemFolderName: String? = null
        var dirtyFlags: Long
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit again, so the next pass handles its change and it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val folderItem = this.folderItem

        // Mask 9 is bit 1 or bit 8, so the texts are rebuilt when the item changed or everything
        // was invalidated. With a null item the size stays 0 and the name stays null, so one text
        // is built from "0" and " Videos" and the other is set to null.
        if ((dirtyFlags and 9L) != 0x0L) {
            var folderSize = 0
            if (folderItem != null) {
                folderSize = folderItem.folderSize
                folderItemFolderName = folderItem.folderName
            }
            videoCount = Helpers.concat2(folderSize.toString(), " Videos")
        }
        // The click handler is attached only on a full invalidation. _internalCallbackOnClick reads the
        // position and listener at click time, so changing them needs no rebind.
        if ((dirtyFlags and 8L) != 0x0L) {
            container.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 9L) != 0x0L) {
            TextViewBindingAdapter.setText(folderName, videoCount)
            TextViewBindingAdapter.setText(folderDetails, folderItemFolderName)
        }
    }

    /**
     * Bit 4 on its own changes no view, because the listener is read only when the row is tapped.
     */
    override fun setListener(folderSelectionListener: MultiTypeListener?) {
        this.listener = folderSelectionListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Bit 1 makes the next pass rebind the folder texts.
     */
    override fun setFolderItem(folderItem: FolderItem?) {
        this.folderItem = folderItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Bit 2 on its own also changes no view; the position is only checked for null on a tap.
     */
    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns bit 8 instead of adding it, which loses nothing: a full pass redoes the text work of
     * bit 1, and bits 2 and 4 change no view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Runs on a tap on the container; when no listener is set the tap does nothing.
     */
    override fun _internalCallbackOnClick() {
        val folderItem = this.folderItem
        val position = this.position
        val folderSelectionListener = this.listener
        if (folderSelectionListener != null) {
            // When a listener is set, the position and the item must also be set, or the tap
            // throws a NullPointerException.
            position!!
            // Kind 7 comes from the folders tab, every other kind from the playlist folder selection
            when (folderSelectionListener.kind) {
                7 -> {
                    val item = folderItem!!
                    // For kind 7 the listener's target must be a FragmentFolders, or the cast
                    // throws. isAdded stops a detached fragment from navigating.
                    val fragment = folderSelectionListener.target as FragmentFolders
                    if (fragment.isAdded) {
                        fragment.viewModel.mediaViewModel.selectedFolder = item.folderName
                        fragment.navigateToWhenCreated(R.id.home_navigation_item, R.id.action_home_to_videoFolders)
                    }
                }
                else -> {
                    val item = folderItem!!
                    // For every other kind the target must be a FragmentPlaylistSelectionFolders.
                    // The folder name is stored in the media view model before the navigation
                    // call, as in the kind 7 branch.
                    val fragment = folderSelectionListener.target as FragmentPlaylistSelectionFolders
                    if (fragment.isAdded) {
                        fragment.viewModel.mediaViewModel.selectedFolder = item.folderName
                        fragment.navigateToWhenCreated(
                            R.id.folderVideoList,
                            R.id.folderVideoPlaylist
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Ids of three more layout views, which mapBindings places into slots 3 to 5.
         */
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.center, 3)
            viewIds.put(R.id.videoName, 4)
            viewIds.put(R.id.centerGuide, 5)
        }
    }
}

/*
 * Lists videos as rows whose checkbox mirrors each item's checked flag. onBindViewHolder sets the
 * checkbox and pushes the item into the binding, flushing it at once. It then attaches the
 * position and the externally assigned selectionListener. The diff config comes from the caller
 * through the constructor.
 */
package adapters

import app.ui.binding.SelectableVideoItemBinding
import app.ui.binding.VideoCheckItemBinding
import app.video.listener.MultiTypeListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem

/**
 * This parameter shadows the companion's DIFF_CALLBACK, so ListAdapter uses whatever config the
 * caller passes.
 */
class SelectableVideoAdapter(
    DIFF_CALLBACK: AsyncDifferConfig<VideoItem>,

    ) : ListAdapter<VideoItem, RecyclerView.ViewHolder>(DIFF_CALLBACK)
{

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<VideoItem>(8)
    }

    var selectionListener: MultiTypeListener? = null
    /**
     * Overwritten on every bind, so it refers to the row bound most recently.
     */
    var currentBinding: VideoCheckItemBinding?=null

    override fun getItemId(position: Int): Long {
        // Ids follow positions, not items, so an item that moves gets a new id.
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: VideoCheckItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_select_video_view_list,
                parent,
                false,
            )
        val holder = TitleItemHolder(binding)
        return holder
    }
    //to bind the data items with list items / or views


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model: VideoItem = getItem(position)
        currentBinding = (holder as TitleItemHolder).binding as VideoCheckItemBinding?

        when (currentBinding) {
            is VideoCheckItemBinding -> {
                // Handle the VideoCheckItemBinding case
                val view = currentBinding as VideoCheckItemBinding
                // Set on every bind so a recycled row never keeps the previous item's check state.
                view.checkBox.isChecked = model.isBoxChecked
            }
        }

        // currentBinding is a mutable property, so Kotlin cannot smart-cast it and each branch
        // casts explicitly.
        when (currentBinding) {
            is VideoCheckItemBinding -> {
                val binding = currentBinding as VideoCheckItemBinding
                val selectableBinding = binding as SelectableVideoItemBinding

                selectableBinding.videoItem = model
                // Mark the video item as changed before rebinding
                synchronized(selectableBinding) {
                    // OR-ing in 1 keeps any flags already pending; for example, 4 becomes 5.
                    selectableBinding.mDirtyFlags = selectableBinding.mDirtyFlags or 1L
                }
                selectableBinding.notifyChange()
                // Applies the new item right away instead of on the next frame, so the row shows
                // it before being drawn.
                selectableBinding.executePendingBindings()
                binding.position = position
                binding.setViewModel(selectionListener)


            }
        }
    }

}

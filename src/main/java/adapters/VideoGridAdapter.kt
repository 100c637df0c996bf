/*
 * Shows video search results as rows, each inflated into a VideoItemRowBinding held by a
 * SearchItemHolder. Binding pushes the item into the row and flushes it at once. It then attaches
 * the position and the listener kept in lifecycleOwner. The diff config comes from the caller.
 */
package adapters

import app.ui.binding.VideoItemClickBinding
import app.ui.binding.VideoItemRowBinding
import app.ui.listeners.VideoItemAdListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem

/**
 * The parameter shadows the companion's DIFF_CALLBACK, so the caller's config is the one
 * ListAdapter uses.
 */
class VideoGridAdapter(
    DIFF_CALLBACK: AsyncDifferConfig<VideoItem>,
) : ListAdapter<VideoItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<VideoItem>(7)
    }

    /**
     * Read at bind time, so rows bound while it is null keep a null listener until they are
     * rebound.
     */
    var lifecycleOwner: VideoItemAdListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: VideoItemRowBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_video_view_list,
                parent,
                false,
            )
        val holder = SearchItemHolder(binding)
        return holder
    }

    //to bind the data items with list items / or views


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model: VideoItem = getItem(position)
        val binding = (holder as SearchItemHolder).binding

        // binding is a local val, so after the type check Kotlin smart-casts it and position can
        // be set directly.
        when (binding) {
            is VideoItemRowBinding -> {
                val clickBinding = binding as VideoItemClickBinding

                clickBinding.videoItem = model
                // Mark the video item as changed before rebinding
                synchronized(clickBinding) {
                    // OR-ing in 1 keeps other pending flags; for example, 2 becomes 3.
                    clickBinding.mDirtyFlags = clickBinding.mDirtyFlags or 1L
                }
                clickBinding.notifyChange()
                // Flushes the item now rather than on the next frame, so the row shows it before
                // being drawn.
                clickBinding.executePendingBindings()
                binding.position = position
                binding.setViewModel(lifecycleOwner)


            }
        }
    }

}

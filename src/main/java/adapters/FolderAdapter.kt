/*
 * Shows a list of FolderItem rows, each inflated from item_folder_view_list through data binding.
 * ListAdapter diffs submitted lists with the type-1 ItemDiffCallback, which matches rows by
 * folderPath and compares their full contents with equals.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FolderItemBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem
import app.video.listener.MultiTypeListener

class FolderAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(FOLDER_DIFF) {

    companion object {
        val FOLDER_DIFF = ItemDiffCallback<Any>(1)
    }

    var listener: MultiTypeListener? = null

    /**
     * Every list element must be a FolderItem and every holder a ListItemHolder, or the casts
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ListItemHolder

        val weatherItem = getItem(position) as FolderItem
        val binding = holder.binding as FolderItemBinding

        binding.folderItem = weatherItem

        binding.setPosition(position)
        // The listener is read at bind time, so assigning it later reaches only rows bound
        // afterwards.
        binding.setListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_folder_view_list,
            parent,
            false
        ) as FolderItemBinding
        return ListItemHolder(binding)
    }
}

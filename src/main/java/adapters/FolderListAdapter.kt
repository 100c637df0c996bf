/*
 * Shows playlist names as RecyclerView rows, each with the number of videos in that playlist.
 * Every row is inflated from one layout into a DialogButtonsBinding held by a MenuItemHolder. Each
 * bind reads the count from the media view model, reached through an AppHelper instance, and
 * installs fresh click listeners on the row and on its button.
 */
package adapters

import app.ui.binding.DialogButtonsBinding
import app.di2.AppHelper
import app.video.listener.MultiTypeListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.hdvideoplayer.allformat.R

class FolderListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val itemClickListener: MultiTypeListener,
) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Kept in the companion object so the constructor can hand it to ListAdapter before any
         * instance exists.
         */
        val DIFF_CALLBACK = ItemDiffCallback<String>(5)
    }

    private val viewModelProvider = AppHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: DialogButtonsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_playlist_folder_list_view,
                parent,
                false,
            )
        return MenuItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model: String = getItem(position)
        val mediaViewModel = viewModelProvider.mediaViewModel
        // The cast holds because onCreateViewHolder only creates MenuItemHolder instances.
        val binding = (holder as MenuItemHolder).binding as DialogButtonsBinding
        binding.playlistNameText.text=(model)


        // Looked up on each bind, so a count of 3 shows as "3 Videos" and changes only when the
        // row is rebound.
        val videoCount = mediaViewModel.getPlaylistSize(model) // Get video count using playlist name
        binding.videoCountText.text=("$videoCount Videos")
        // Each listener captures the position as of this bind.
        val multiListener = MultiClickListener(mediaViewModel, model, this, position)
        binding.root.setOnClickListener(multiListener)


        val mediaClickListener = PlaylistClickListener(this, binding, position, model, mediaViewModel)
        binding.button.setOnClickListener(mediaClickListener)

    }
}

/*
 * Shows the videos of the view model's selectedFolder as a checkable one-column list, with a count
 * label, an empty state, a select-all box and a done button. Back and home both go to the folder
 * screen. All setup happens in onFirstViewCreated, and onViewReady does nothing. selectedItems is
 * a public field that the listeners built with this fragment can reach. clearSelection removes the
 * adapter's current videos from it.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist

import adapters.SelectableVideoAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.CheckedChangeHandler
import app.callbacks.DefaultInitializer
import app.splash.ClickActionListener
import app.ui.binding.VideoSelectionBinding
import app.video.listener.MultiTypeListener
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import ui.permissions.BaseBindingFragment

class FragmentVideoSelectionPlaylist :
    BaseBindingFragment<VideoSelectionBinding>(R.layout.fragment_video_playlist_selection_folders) {

    lateinit var layoutManager: GridLayoutManager

    val adapterLazy = lazy(DefaultInitializer(22))
    /**
     * Exposed as a plain field, without a getter, to callers outside Kotlin.
     */
    @JvmField
    val selectedItems = ArrayList<VideoItem>()

    override fun onHomeSelected() {
        navigateTo(R.id.fragment_folder)
    }

    override fun navigateUp() {
        navigateTo(R.id.fragment_folder)
    }

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        var viewModel = appHelper.mediaViewModel()
        // The spinner appears only when folderVideos is empty and the fragment is added. Both
        // branches below hide it again.
        if (viewModel.folderVideos.isNotEmpty()) {
        } else if (isAdded) {
            binding.progressBar.setVisibility(View.VISIBLE)
        }
        val videosInFolder: List<VideoItem> =
            viewModel.getFolderVideos(viewModel.selectedFolder)
        Log.d(
            "folderName",
            "onFolderClick2: " + viewModel.selectedFolder + "  " + viewModel.videos.size
        )
        if (isAdded) {
            if (!videosInFolder.isEmpty()) {
                // The label is the count followed by a slash. For example, 5 videos show "5/".
                val str: String = videosInFolder.size.toString() + "/"
                binding.countText.setText(str)
                binding.progressBar.setVisibility(View.GONE)
                binding.emptyImage.setVisibility(View.GONE)
                binding.emptyText.setVisibility(View.GONE)
                getAdapter().submitList(videosInFolder)
            } else {
                binding.progressBar.setVisibility(View.GONE)
                binding.emptyImage.setVisibility(View.VISIBLE)
                binding.emptyText.setVisibility(View.VISIBLE)
                // Submitting the empty list clears rows from an earlier folder and leaves the
                // empty image and text visible.
                getAdapter().submitList(videosInFolder)
            }
        }
        // The list is submitted before the adapter is attached. Attaching it afterwards shows
        // whatever the adapter currently holds.
        layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(getAdapter())
        getAdapter().selectionListener = MultiTypeListener(this, 22)
        // Unchecks every box by changing the items in place. The list object stays the same, so
        // notifyDataSetChanged is what redraws the rows.
        for (videoItem in getAdapter().currentList) {
            videoItem.isBoxChecked = false
        }
        getAdapter().notifyDataSetChanged()
        binding.selectAllCheckBox
            .setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
        binding.doneButton.setOnClickListener(ClickActionListener(this, 16))

    }





    fun getAdapter(): SelectableVideoAdapter {
        return adapterLazy.value as SelectableVideoAdapter
    }

    fun clearSelection() {
        for (videoItem in getAdapter().currentList) {
            // ArrayList.remove drops only the first equal entry. A video added twice keeps one
            // copy, and selected videos that are not in the current list stay selected.
            selectedItems.remove(videoItem)
        }
    }


}

package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.VideoAdapter
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.b0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import databinding.FragmentAllVideosBinding
import dialogs.DeleteDialog
import app.ui.dialogs.VideoActionsDialog
import extensions.logEvent
import extensions.logException

/**
 * Home tab listing every scanned video. A tap opens the player at that position, with flag false
 * and an empty list name.
 */
class FragmentAllVideos : BaseFragment<FragmentAllVideosBinding>(2131558498) {

    override fun onHomeSelected() {}

    private var permissionLauncher: ActivityResultLauncher<*>? = null
    private var mediaLauncher: ActivityResultLauncher<*>? = null

    override fun onBackPressed() {
        Log.d("mainonback", " all video onBackPressed: ")
        mainActivity.showExitDialog()
    }

    private var videoItem: VideoItem? = null
    private var selectedItems: ArrayList<VideoItem>? = null
    private var moreSheet: BottomSheetVideoMore? = null
    private var deleteDialog: DeleteDialog? = null
    private var actionsDialog: VideoActionsDialog? = null

    private val adapter by lazy { VideoAdapter(selectionHandler, videoActions, videoActions2) }

    private val selectionHandler: (VideoItem) -> Unit = {
        videoItem = it
    }

    private val videoActions: (Int) -> Unit = {
        playFromPosition(it)
    }

    private val videoActions2: (VideoItem) -> Unit = {
        videoItem = it
    }

    override fun onViewReady() {
        initViewModel()
        permissionLauncher = registerForActivityResult(b0_2(3)) {
            selectedItems?.clear()
        }
        mediaLauncher = registerForActivityResult(b0_2(3)) {
            videoItem = null
        }
    }

    private fun initViewModel() {
        try {
            val model = viewModel.mediaViewModel

            // The progress bar is shown only while the view model holds no items and the fragment
            // is attached. The allVideos observer below hides it on the first emission.
            if (model.items.isEmpty() && isAdded) {
                binding!!.progressBar.visibility = View.VISIBLE
            }

            // Favourite flags are set on the emitted items before the adapter receives them, so
            // each row reflects the favorites value at that moment.
            model.allVideos.observe(viewLifecycleOwner) { data ->
                markFavorites(data)
                if (isAdded) {
                    adapter.setList(data)
                }
                binding!!.progressBar.visibility = View.GONE

                // The empty layout follows model.items, not the list that was just emitted.
                if (model.items.isEmpty()) {
                    binding!!.noDataLayout.visibility = View.VISIBLE
                } else {
                    binding!!.noDataLayout.visibility = View.GONE
                }
            }

            model.folders.observe(viewLifecycleOwner) {
                // The folder header is hidden only when both the folders and the videos are empty.
                // Nothing here shows it again.
                if (it.isNullOrEmpty() && model.items.isEmpty()) {
                    binding!!.txtFolder.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            "initViewModel".logException(e)
        }
    }

    override fun onFirstViewCreated() {

        "home_all_videos".logEvent()

        setupRecycler(viewModel.preferences.viewType)
        (activity as MainActivity).mutableLiveData.observe(viewLifecycleOwner) {
            // The flag is cleared after the scan starts, so a later emission of the same object
            // does not start a second scan.
            if (it.isRefreshAllVideos) {
                binding!!.shimmer.visibility = View.VISIBLE
                viewModel.mediaViewModel.scanVideos(
                    requireActivity(),
                    viewModel.preferences.getFrom(),
                    viewModel.preferences.getTo()
                )
                it.isRefreshAllVideos = false
            }
        }
        // The favourites header is visible only while at least one favourite exists. The adapter
        // gets the same list, including null.
        viewModel.mediaViewModel.favorites.observe(this) {
            if (it.isNullOrEmpty()) {
                binding!!.textFav.visibility = View.GONE
            } else {
                binding!!.textFav.visibility = View.VISIBLE
            }

            adapter.setFavorites(it)
        }
        adapter.setViewType(viewModel.preferences.viewType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionLauncher = null
        mediaLauncher = null
    }

    override fun onPause() {
        super.onPause()

        // Leaving the tab resets the shared view type to 0, which setupRecycler treats as the grid
        // layout.
        viewModel.preferences.viewType = 0
    }

    private fun markFavorites(list: ArrayList<VideoItem?>) {
        val favorites = viewModel.mediaViewModel.favorites.value
        // map is used only for its side effect; the items are changed in place. If favorites is
        // null, nothing changes. For example, with favourite ids {3, 7}, item 7 becomes favourite
        // and item 5 does not.
        list.map {
            if (favorites != null && it != null) {
                it.isFavorite = favorites.any { favs -> favs.id == it.id }
            }
        }
    }

    private fun setupRecycler(viewType: Int) {
        // A view type of 0 gives a two-column grid. Any other value gives a single-column list.
        val layoutManager = if (viewType == 0) GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The position equal to itemCount, one past the last item, spans both columns.
                    // Every other position takes one column.
                    return if (position == adapter.itemCount) 2 else 1
                }
            }
        } else {
            LinearLayoutManager(context)
        }
        binding!!.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@FragmentAllVideos.adapter
        }
        adapter.onItemClick = { position -> playFromPosition(position) }
    }

    /**
     * These editor fields are set before openPlayer is called. Favorite and Recent set flag true
     * and a list name instead.
     */
    private fun playFromPosition(position: Int) {
        viewModel.playlistEditor.position = position

        viewModel.playlistEditor.flag = false

        viewModel.playlistEditor.listName = ""

        mainActivity.openPlayer()
    }

}

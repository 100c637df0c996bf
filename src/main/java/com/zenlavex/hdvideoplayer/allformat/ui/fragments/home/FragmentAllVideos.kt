/*
 * Shows all videos in a grid or list and hands a tapped row to the player. onViewReady subscribes
 * to the media view model's video list. Each emission copies favourite flags onto the items, then
 * refreshes the adapter, the spinner and the empty group. onFirstViewCreated builds the recycler
 * for the saved layout type and follows layout changes posted by the main activity. Playback
 * writes a position into the shared playlist editor, clears its flag and list name, and then asks
 * the main activity to open the player.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.VideoAdapter
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import app.ui.binding.ProgressListBinding
import app.ui.dialogs.DeleteVideoDialog
import app.videofolders.AllVideosActions
import app.videofolders.AllVideosResultCallback
import equalizer.SelectionHandler
import app.ui.dialogs.VideoActionsDialog
import extensions.logEvent
import extensions.logException

class FragmentAllVideos : BaseFragment<ProgressListBinding>(R.layout.fragment_all_videos) {

    override fun onHomeSelected() {}


    /**
     * Back on this tab asks the main activity for its exit dialog instead of leaving the fragment.
     */
    override fun onBackPressed() {
        Log.d("mainonback", " all video onBackPressed: ")
        mainActivity.showExitDialog()
    }

    /**
     * Row last passed to the adapter's select or more callback.
     */
    private var videoItem: VideoItem? = null
    private var selectedItems: ArrayList<VideoItem>? = null
    private var moreSheet: BottomSheetVideoMore? = null
    /**
     * Public so code outside the class can reach them; showMoreSheet replaces deleteDialog with
     * one for the row whose menu was opened.
     */
    var deleteDialog: DeleteVideoDialog? = null
    var renameDialog: VideoActionsDialog? = null
    var pendingDeleteVideo: VideoItem? = null
    var videoList: List<VideoItem?> = emptyList()

    /** Rename access (API 30+) and delete consent (API 30+) results. */
    var writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), AllVideosResultCallback(this, 0))
    /**
     * Both launchers are registered while the fragment is being constructed, as the Activity
     * Result API requires. Each one has its own result callback, so the two outcomes are handled
     * separately.
     */
    var deleteLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), AllVideosResultCallback(this, 1))

    /**
     * Lazy, so the three callbacks declared below are already set when the adapter is built; it
     * takes the select, play and more handlers in that order.
     */
    private val adapter by lazy { VideoAdapter(onSelect, onPlay, onMore) }

    private val onSelect: (VideoItem) -> Unit = {
        videoItem = it
    }

    /**
     * A play request from a row goes straight to playFromPosition with the row's index.
     */
    private val onPlay: (Int) -> Unit = {
        playFromPosition(it)
    }

    private val onMore: (VideoItem) -> Unit = {
        videoItem = it
    }

    override fun onViewReady() {
        initViewModel()
    }

    private fun initViewModel() {
        // An exception while subscribing is logged under the initViewModel key and does not crash
        // the screen.
        try {
            val model = viewModel.mediaViewModel

            // The spinner shows only if the model has no videos cached yet and the fragment is
            // attached; with a cached list it is skipped.
            if (model.videos.isEmpty() && isAdded) {
                binding!!.progressBar.visibility = View.VISIBLE
            }

            // Each emission first marks favourites on the items and then replaces the adapter list
            // and hides the spinner. The empty group shows only when the model has no videos.
            model.allVideos.observe(viewLifecycleOwner) { data ->
                markFavorites(data)
                if (isAdded) {
                    adapter.setList(data)
                }
                binding!!.progressBar.visibility = View.GONE

                // This reads model.videos rather than the emitted data, so the empty group follows
                // the model's own list.
                if (model.videos.isEmpty()) {
                    binding!!.contentGroup.visibility = View.VISIBLE
                } else {
                    binding!!.contentGroup.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            "initViewModel".logException(e)
        }
    }

    override fun onFirstViewCreated() {

        "home_all_videos".logEvent()

        // Layout type 0 gives a two-column grid and any other value gives a linear list; the same
        // preference also sets the adapter's view type below.
        setupRecycler(viewModel.preferences.layoutType())
        // The layout the sort dialog applies (the sort itself reloads the videos).
        (activity as MainActivity).layoutMode.observe(viewLifecycleOwner, Observer { AllVideosActions(this, 2)(it) })
        // The adapter gets the favourites, including null, to mark its rows.
        viewModel.mediaViewModel.favorites.observe(this) {
            adapter.setFavorites(it)
        }
        adapter.setViewType(viewModel.preferences.layoutType())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets isFavorite on each non-null item by matching ids against the current favourites value,
     * changing the items in place; with no favourites value, nothing is touched. Example:
     * favourites with ids 4 and 9 mark an item with id 9 true and one with id 5 false.
     */
    private fun markFavorites(list: ArrayList<VideoItem?>) {
        val favorites = viewModel.mediaViewModel.favorites.value
        list.map {
            if (favorites != null && it != null) {
                it.isFavorite = favorites.any { favs -> favs.id == it.id }
            }
        }
    }

    private fun setupRecycler(viewType: Int) {
        // The recycler gets the new manager but keeps the same adapter, so a layout switch keeps
        // the loaded rows.
        val layoutManager = if (viewType == 0) GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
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
        // Tap and menu handlers are set again on every setup, so they always lead to this
        // fragment's playback and more sheet.
        adapter.onItemClick = { position -> playFromPosition(position) }
        adapter.onMenu = { position, item -> showMoreSheet(position, item) }
    }

    /** The row's more sheet: play, favourite, playlist, rename, delete, share, info. */
    private fun showMoreSheet(position: Int, item: VideoItem) {
        // A new delete dialog and sheet are built each time a menu opens, bound to the tapped item
        // and its position.
        deleteDialog = DeleteVideoDialog(item)
        moreSheet = BottomSheetVideoMore(
            item, position, adapter, SelectionHandler(this, 3), AllVideosActions(this, 0),
            { playFromPosition(it) }
        )
        moreSheet?.show(childFragmentManager, "bottomSheetMore All Videos")
    }

    /**
     * These accessors let code holding this fragment reach the adapter, switch the layout, or play
     * a row.
     */
    fun videoAdapter(): VideoAdapter = adapter

    /** Puts the list in grid (0) or list layout. */
    fun applyViewType(viewType: Int) = setupRecycler(viewType)

    fun onVideoClicked(position: Int) = playFromPosition(position)

    fun onVideoListChanged(list: List<VideoItem?>) {
        // Refreshes only the favourite flags; ArrayList copies just the references, so the flags
        // land on the caller's own items.
        markFavorites(ArrayList(list))
    }

    /** Nothing to prepare: the rename sheet is built for each request. */
    fun prepareRename() {}

    /**
     * Favourites and recent set flag true along with a list name, whereas this method clears both
     * and leaves only the position. All three fields are written before openPlayer is called.
     */
    private fun playFromPosition(position: Int) {
        viewModel.playlistEditor.position = position

        viewModel.playlistEditor.flag = false

        viewModel.playlistEditor.listName = ""

        mainActivity.openPlayer()
    }

}

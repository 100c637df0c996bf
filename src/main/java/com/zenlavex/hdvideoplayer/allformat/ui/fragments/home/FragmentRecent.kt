/*
 * Lists recently played videos and plays a tapped row from the recent list. The history LiveData
 * is observed only after the fragment resumes. Each non-empty emission rebuilds the recycler for
 * the saved layout, and every emission updates the adapter and swaps between the empty group and
 * the list. All row callbacks and the sheet's play action lead to setRecentMode, which fills the
 * playlist editor and then opens the player.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.VideoAdapter
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import app.ui.binding.GroupProgressRecyclerBinding
import app.ui.dialogs.RemoveVideoDialog
import app.videofolders.RecentActions
import equalizer.SelectionHandler
import app.ui.dialogs.VideoActionsDialog
import extensions.logEvent

class FragmentRecent : BaseFragment<GroupProgressRecyclerBinding>(R.layout.fragment_recent) {
    var renameDialog: VideoActionsDialog? = null
    private var bottomSheet: BottomSheetVideoMore? = null
    var deleteDialog: RemoveVideoDialog? = null

    /**
     * Lazy, so the three callbacks declared after it are set by the time the adapter is built.
     */
    private val adapter by lazy { VideoAdapter(onSelect, onPlay, onMore) }

    /**
     * Any result redraws all rows; the reference is cleared in onDestroy.
     */
    private var launcher: ActivityResultLauncher<*>? = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        adapter.notifyDataSetChanged()
    }

    /** Rename access (API 30+): granted, the rename sheet opens. */
    var writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == android.app.Activity.RESULT_OK) renameDialog?.show(childFragmentManager, "rename Recent")
        }

    /**
     * Select, play and more all play the row at that index from recent.
     */
    private val onSelect: (Int) -> Unit = {
        setRecentMode(it)
    }

    private val onPlay: (Int) -> Unit = {
        setRecentMode(it)
    }

    private val onMore: (Int) -> Unit = {
        setRecentMode(it)
    }

    override fun onHomeSelected() {}

    override fun onViewReady() {}
    override fun onBackPressed() {
        Log.d("mainonback", " REcent onBackPressed: ")

        mainActivity.showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        launcher = null
    }

    override fun onFirstViewCreated() {
        "home_recent".logEvent()

        // Subscription and view-type setup are deferred until the fragment is resumed.
        launchWhenResumed {
            viewModel.mediaViewModel.historyData.observe(viewLifecycleOwner) {
                // setupRecycler runs on every non-empty emission, so the layout manager and
                // handlers are rebuilt each time history changes. An empty history hides rvItems
                // and skips setup. Example: history growing from 0 to 3 items sets up the layout
                // and then shows rvItems.
                if (it.isNotEmpty()) setupRecycler(viewModel.preferences.layoutType())
                adapter.setList(it)

                if (it.isEmpty()) {
                    binding!!.group.visibility = View.VISIBLE
                    binding!!.pb.visibility = View.GONE
                    binding!!.rvItems.visibility = View.GONE

                } else {
                    binding!!.group.visibility = View.GONE
                    binding!!.pb.visibility = View.GONE

                    binding!!.rvItems.visibility = View.VISIBLE
                }
            }
            // The row view type follows the same saved layout preference as the recycler.
            adapter.setViewType(viewModel.preferences.layoutType())
            (activity as MainActivity).layoutMode.observe(viewLifecycleOwner, Observer { RecentActions(this, 2)(it) })
        }
    }

    private fun setupRecycler(viewType: Int) {
        val layoutManager = if (viewType == 0) GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == adapter.itemCount) 2 else 1
                }
            }
        } else {
            LinearLayoutManager(context)
        }
        binding!!.rvItems.apply {
            this.layoutManager = layoutManager
            this.adapter = this@FragmentRecent.adapter
        }
        adapter.onItemClick = { position -> setRecentMode(position) }
        adapter.onMenu = { position, item -> showMoreSheet(position, item) }
    }

    /** The row's more sheet; its delete removes the video from recent. */
    private fun showMoreSheet(position: Int, item: VideoItem) {
        // The rename and remove dialogs are rebuilt for each opened row; writeRequestLauncher
        // shows this renameDialog once rename access is granted.
        renameDialog = VideoActionsDialog(position, item, requireContext())
        deleteDialog = RemoveVideoDialog(1, item, adapter)
        bottomSheet = BottomSheetVideoMore(
            item, position, adapter, SelectionHandler(this, 5), RecentActions(this, 0),
            { setRecentMode(it) }
        )
        bottomSheet?.show(childFragmentManager, "bottomSheetMore Recent")
    }

    fun videoAdapter(): VideoAdapter = adapter

    fun applyViewType(viewType: Int) = setupRecycler(viewType)

    fun onVideoClicked(position: Int) = setRecentMode(position)

    private fun setRecentMode(position: Int) {
        // The position is a row index in the recent adapter, paired with flag true and the list
        // name recentList, just as favourites pairs it with favoriteList.
        viewModel.playlistEditor.position = position
        viewModel.playlistEditor.flag = true
        viewModel.playlistEditor.listName = "recentList"
        Log.d("recentClicked", "playVideo: $position")

        mainActivity.openPlayer()
    }
}

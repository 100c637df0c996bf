package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.VideoAdapter
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.b0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import databinding.FragmentRecentBinding
import dialogs.RemoveDialog
import app.ui.dialogs.VideoActionsDialog
import extensions.logEvent

/**
 * Home tab listing recent videos from the dao. Every tap opens the player with flag true and the
 * list name "recentList".
 */
class FragmentRecent : BaseFragment<FragmentRecentBinding>(2131558515) {
    private var actionsDialog: VideoActionsDialog? = null
    private var bottomSheet: BottomSheetVideoMore? = null
    private var removeDialog: RemoveDialog? = null

    private val adapter by lazy { VideoAdapter(selectionHandler, recentActions, recentActions2) }

    /**
     * Registered at construction. It is cleared in onDestroy, not onDestroyView, to match that
     * fragment-level registration.
     */
    private var launcher: ActivityResultLauncher<*>? = registerForActivityResult(b0_2(3)) {
        adapter.notifyDataSetChanged()
    }

    private val selectionHandler: (Int) -> Unit = {
        setRecentMode(it)
    }

    private val recentActions: (Int) -> Unit = {
        setRecentMode(it)
    }

    private val recentActions2: (Int) -> Unit = {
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

        // Observation starts only once the fragment is resumed. The observer is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        launchWhenResumed {
            viewModel.dao.getRecent().observe(viewLifecycleOwner) {
                // Every non-empty emission rebuilds the layout manager and reattaches the adapter.
                // An empty emission leaves the recycler as it was.
                if (it.isNotEmpty()) setupRecycler(viewModel.preferences.viewType)

                if (it.isEmpty()) {
                    binding!!.noDataLayout.visibility = View.VISIBLE
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.GONE

                } else {
                    binding!!.noDataLayout.visibility = View.GONE
                    binding!!.progressBar.visibility = View.GONE

                    binding!!.recyclerView.visibility = View.VISIBLE
                }
            }
            adapter.setViewType(viewModel.preferences.viewType)
            // The back icon shows the same exit dialog as the system back press.
            binding!!.backIc.setOnClickListener {
                (activity as MainActivity).showExitDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.preferences.viewType = 0
    }

    private fun setupRecycler(viewType: Int) {
        // A view type of 0 gives a two-column grid, and the position equal to itemCount spans both
        // columns. Any other value gives a list.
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
            this.adapter = this@FragmentRecent.adapter
        }
        adapter.onItemClick = { position -> setRecentMode(position) }
    }

    /**
     * The editor fields must be set before openPlayer is called.
     */
    private fun setRecentMode(position: Int) {
        viewModel.playlistEditor.position = position
        viewModel.playlistEditor.flag = true
        viewModel.playlistEditor.listName = "recentList"
        Log.d("recentClicked", "playVideo: $position")

        mainActivity.openPlayer()
    }
}

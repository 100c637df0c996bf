/*
 * Shows the playlists from the media view model in a one-column grid and keeps the list in step
 * with that model's playlists live data. onViewReady observes that data with a LambdaObserver
 * wrapping a ScreenCallback on this fragment. onFirstViewCreated builds the adapter and layout
 * manager. setPlaylist switches between the empty view and the list, and onResume redraws the
 * rows. Both setPlaylist and onResume read mAdapter, so a call that comes before
 * onFirstViewCreated fails on the uninitialized lateinit.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist

import adapters.FolderListAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ScreenCallback
import app.splash.FragmentActionRunner
import app.ui.binding.ProgressListBinding3
import app.ui.dialogs.DeleteVideoDialog2
import app.ui.dialogs.FolderOptionsDialog
import app.ui.dialogs.MoreOptionsDialog
import app.ui.playlist.PlaylistItemDialogAction
import app.video.listener.MultiTypeListener
import com.zenlavex.hdvideoplayer.allformat.R
import logging.ErrorLogger
import observers.LambdaObserver
import ui.permissions.BaseBindingFragment

class FragmentPlaylist : BaseBindingFragment<ProgressListBinding3>(R.layout.fragment_playlist) {

    /**
     * Starts as null and is set by setPlaylist only when it gets a non-empty list.
     */
    var playlist: List<*>? = null

    lateinit var mAdapter: FolderListAdapter
    lateinit var layoutManager: GridLayoutManager
    lateinit var renamePlaylistDialog: MoreOptionsDialog
    lateinit var removePlaylistDialog: DeleteVideoDialog2
    lateinit var playlistOptionsDialog: FolderOptionsDialog

    val onRename = PlaylistItemDialogAction(this, 0)

    val onOpen = FragmentActionRunner(this, 8)

    val onRemove = PlaylistItemDialogAction(this, 1)

    override fun onViewReady() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered to a dead binding.
        appHelper.mediaViewModel().playlists.observe(
            viewLifecycleOwner,
            LambdaObserver(9, ScreenCallback(this, 11))
        )
    }

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent("home_playlist")
        mAdapter = FolderListAdapter(viewLifecycleOwner, MultiTypeListener(this, 19))
        // A span count of 1 makes the grid lay out as a single column.
        layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(mAdapter)
    }

    override fun onPause() {
        super.onPause()
        // Each pause resets the stored current position to 0.
        appHelper.preferences().setCurrentPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebinds all rows.
        mAdapter.notifyDataSetChanged()
    }

    override fun navigateUp() {
        Log.d("mainonback", " playlist onBackPressed: ")
        // Back on this screen opens the main activity's exit dialog instead of moving up to
        // another screen.
        mainActivity().showExitDialog()
    }

    /**
     * Selecting home does nothing here.
     */
    override fun onHomeSelected() {
    }

    /**
     * An empty list shows contentGroup and hides the list. this.playlist is updated only for a
     * non-empty list, so after an empty one it keeps its previous value.
     */
    // The JVM name differs from the playlist property's setter, which has the same signature.
    @JvmName("applyPlaylist")
    fun setPlaylist(playlist: List<*>) {
        // The spinner appears only while the fragment is added, and both branches below hide it
        // again.
        if (isAdded) {
            binding.progressBar.setVisibility(View.VISIBLE)
        }
        if (playlist.isEmpty()) {
            binding.contentGroup.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.GONE)
            // Submitting the empty list clears any rows left from an earlier emission.
            mAdapter.submitList(playlist.filterIsInstance<String>())
        } else {
            binding.progressBar.setVisibility(View.GONE)
            binding.contentGroup.setVisibility(View.GONE)
            binding.progressBar.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.VISIBLE)
            this.playlist = playlist
            // Only String entries reach the adapter. For example, ["A", 3, "B"] is submitted as
            // ["A", "B"].
            mAdapter.submitList(playlist.filterIsInstance<String>())
        }
    }
}

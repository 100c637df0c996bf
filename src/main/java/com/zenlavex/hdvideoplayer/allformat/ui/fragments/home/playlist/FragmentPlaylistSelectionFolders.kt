/*
 * Shows folders in a one-column list, and back and home both lead to the playlist screen. The
 * adapter comes from a lazy delegate, so the list and its listener share one instance. onViewReady
 * observes the view model's isLoading and deleteResult, each through a
 * PlaylistFoldersVisibilityAction that holds this fragment and the view model.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist

import adapters.FolderAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.DefaultInitializer
import app.ui.binding.LottieListBinding
import app.ui.playlist.PlaylistFoldersVisibilityAction
import app.video.listener.MultiTypeListener
import com.zenlavex.hdvideoplayer.allformat.R
import observers.LambdaObserver
import ui.permissions.BaseBindingFragment

class FragmentPlaylistSelectionFolders :
    BaseBindingFragment<app.ui.binding.LottieListBinding>(R.layout.fragment_playlist_selection_folders) {

    lateinit var layoutManager: GridLayoutManager
    /**
     * Built on first read and reused afterwards. Each use casts the value to FolderAdapter.
     */
    val folderAdapterLazy = lazy(DefaultInitializer(21))

    override fun onHomeSelected() {
        navigateTo(R.id.fragment_playlist)
    }

    override fun navigateUp() {
        navigateTo(R.id.fragment_playlist)
    }


    override fun onViewReady() {
        Log.d("progressbar", "1")
        var viewModel = appHelper.mediaViewModel()
        // The spinner appears only when no folder videos are loaded yet and the fragment is added.
        // Otherwise it keeps the visibility set by the layout.
        if (viewModel.folderVideos.isNotEmpty()) {
        } else if (isAdded) {
            binding.progressBar.setVisibility(View.VISIBLE)
        }
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            LambdaObserver(10, PlaylistFoldersVisibilityAction(this, viewModel, 0))
        )
        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            LambdaObserver(10, PlaylistFoldersVisibilityAction(this, viewModel, 1))
        )
    }


    override fun onFirstViewCreated() {
        layoutManager = GridLayoutManager(context, 1)
        binding.listView.setLayoutManager(layoutManager)
        binding.listView.setAdapter(folderAdapterLazy.value as FolderAdapter)
        (folderAdapterLazy.value as FolderAdapter).listener = MultiTypeListener(this, 20)

    }





}

/*
 * Shows video folders in a single-column grid, with a spinner while loading and an animation when
 * there are none. onViewReady requests a video load with the saved sort field and order, then
 * observes both the video list and the folder list. Only the folder list decides between the
 * recycler and the animation. onFirstViewCreated attaches the adapter and its tap listener.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.FolderAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import app.ui.binding.LottieLoadingBinding
import app.video.listener.MultiTypeListener
import com.zenlavex.hdvideoplayer.allformat.R
import extensions.logEvent

class FragmentFolders : BaseFragment<LottieLoadingBinding>(R.layout.fragment_folders) {

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Back asks for the exit dialog, as the all videos and recent tabs do.
     */
    override fun onBackPressed() {
        mainActivity.showExitDialog()
    }
    val adapterLazy = lazy { FolderAdapter() }
    override fun onViewReady() {
        Log.d("progressbar","1")

        viewModel.mediaViewModel.apply {
            // Every call requests a load with the current sort preferences; the spinner then shows
            // only if no videos are cached yet.
            loadVideos(
                hostActivity(),
                viewModel.preferences.sortField(),
                viewModel.preferences.sortOrder()
            )
            if (videos.isEmpty() && isAdded) {
                binding!!.progressBar.visibility = View.VISIBLE
            }
            allVideos.observe(viewLifecycleOwner) {
                // Video emissions only clear the spinner, and only while the video list is empty,
                // so a scan that finds nothing does not leave it spinning.
                if (isAdded && videos.isEmpty()) {
                    binding!!.progressBar.visibility = View.GONE
                }
            }
            folders.observe(viewLifecycleOwner) {
                // Non-empty folders show the recycler, hide the animation and submit the list; an
                // empty list swaps in the animation. Both branches hide the spinner.
                if (it.isNotEmpty()) {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.VISIBLE
                    binding!!.animationView.visibility = View.GONE
                    adapterLazy.value.submitList(it)
                } else {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.GONE
                    binding!!.animationView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        "home_folders".logEvent()

        // A span count of 1 puts one folder on each row.
        layoutManager = GridLayoutManager(context, 1)

        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapterLazy.value
        // A tap stores the folder and opens its videos (FolderItemBinding, kind 7).
        adapterLazy.value.listener = MultiTypeListener(this, 7)
    }
}

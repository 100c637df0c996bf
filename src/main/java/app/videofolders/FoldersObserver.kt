/*
 * Refreshes the folders screen when the media view model reports a Boolean load state: mode 0
 * handles the first load and any other mode handles later updates. On true, the folders are
 * fetched in the saved sort order and a copy of the list is submitted to the lazily created
 * adapter. The empty animation is shown or hidden depending on whether viewModel.folders holds any
 * entries. The first-load mode also hides the progress bar, shows the empty message on false, and
 * acts only while the fragment is added.
 */
package app.videofolders

import android.util.Log
import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import app.di2.AppHelper

class FoldersObserver(private val fragment: FragmentFolders, private val viewModel: MediaViewModel, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val isVideoLoaded = value as Boolean
        when (mode) {
            0 -> {
                Log.d("videofetched", "videofetched isVideoLoaded Folder")
                if (fragment.isAdded) {
                    if (isVideoLoaded) {
                       val sortedFolders =  viewModel.getFolders(AppHelper().preferences.sortOrder())
                        fragment.binding!!.progressBar.visibility = View.GONE

                        // Emptiness is judged from the folders LiveData value rather than from
                        // sortedFolders, so a null value also counts as empty.
                        if (viewModel.folders.value.isNullOrEmpty()) {
                            fragment.binding!!.animationView.visibility = View.VISIBLE
                            fragment.binding!!.messageText.visibility = View.VISIBLE
                        } else {
                            fragment.binding!!.animationView.visibility = View.GONE
                            fragment.binding!!.messageText.visibility = View.GONE
                        }
                        // Update data on success
                        fragment.adapterLazy.value.submitList(sortedFolders.toList())
                    } else {
                        // Hide progress bar and show empty message in case of error
                        fragment.binding!!.progressBar.visibility = View.GONE
                        fragment.binding!!.animationView.visibility = View.VISIBLE
                        fragment.binding!!.messageText.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                Log.d("videofetched", "videofetched isVideoLoaded Folder update")
                // In this mode the adapter is updated even when the fragment is not added; only
                // the animation's visibility waits on isAdded, and messageText is left unchanged.
                if (isVideoLoaded) {
                    if (fragment.isAdded) {
                        if (viewModel.folders.value.isNullOrEmpty()) {
                            fragment.binding!!.animationView.visibility = View.VISIBLE

                        } else {
                            fragment.binding!!.animationView.visibility = View.GONE

                        }
                    }
                    val sortedFolders = viewModel.getFolders(AppHelper().preferences.sortOrder())
                    // Update data on success
                    fragment.adapterLazy.value.submitList(sortedFolders.toList())
                }
            }
        }


    }
}

/*
 * Observes a boolean signal and refreshes the fragment's video list for the view model's selected
 * folder. When the value is true, groupView is shown if that folder has no entry or an empty list
 * in folderVideos, and hidden otherwise. The folder's videos are then fetched, passed to
 * markFavorites and submitted to the adapter. Kind 0 does all of this only while the fragment is
 * added and, on false, hides the progress bar and shows groupView. Other kinds ignore false, and
 * when the fragment is not added they skip only the visibility change.
 */
package app.videofolders

import androidx.lifecycle.Observer
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import android.view.View

// Loading-state observers of FragmentVideoFolders; kind selects which one runs
class FolderVisibilityObserver(
    val folders: FragmentVideoFolders,
    val viewModel: MediaViewModel,
    val kind: Int
) : (Any?) -> Any?, Observer<Any?> {
    override fun invoke(isVisible: Any?): Any? {
        // A null or non-Boolean value throws here.
        val visible = isVisible as Boolean
        when (kind) {
            0 -> {
                if (folders.isAdded) {
                    if (visible) {
                        folders.binding.progressBar.visibility = View.GONE

                        // A folder missing from folderVideos counts as empty through the elvis
                        // default, so it shows groupView just as an empty list does.
                        val isEmpty = viewModel.folderVideos[viewModel.selectedFolder]?.isEmpty() ?: true
                        if (isEmpty) {
                            folders.binding.groupView.visibility = View.VISIBLE
                        } else {
                            folders.binding.groupView.visibility = View.GONE
                        }

                        val videos =  viewModel.getFolderVideos(viewModel.selectedFolder)
                        folders.selectedFolderVideos = videos
                        folders.markFavorites(videos)
                        // selectedFolderVideos is set again after markFavorites, so the adapter
                        // receives the fetched list.
                        folders.selectedFolderVideos = videos
                        folders.folderAdapter.submitList(folders.selectedFolderVideos)
                    } else {
                        folders.binding.progressBar.visibility = View.GONE
                        folders.binding.groupView.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                if (visible) {
                    if (folders.isAdded) {
                        val isEmpty = viewModel.folderVideos[viewModel.selectedFolder]?.isEmpty() ?: true
                        if (isEmpty) {
                            folders.binding.groupView.visibility = View.VISIBLE
                        } else {
                            folders.binding.groupView.visibility = View.GONE
                        }
                    }

                    // Unlike kind 0, the list refresh runs even when the fragment is not added.
                    val videos = viewModel.getFolderVideos(viewModel.selectedFolder)
                    folders.selectedFolderVideos = videos
                    folders.markFavorites(videos)
                    folders.selectedFolderVideos = videos
                    folders.folderAdapter.submitList(folders.selectedFolderVideos)
                }
            }
        }
        return Unit
    }

    override fun onChanged(value: Any?) {
        invoke(value)
    }
}

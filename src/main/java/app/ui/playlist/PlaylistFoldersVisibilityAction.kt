/*
 * Reacts to a loaded flag, cast from an untyped value, by switching the folder screen between its
 * progress bar, its empty-state animation and text, and the folder list. It then gives the view
 * model's ascending folders to the folder adapter. The type field picks between a first-load path
 * and a lighter update path.
 */
package app.ui.playlist

import adapters.FolderAdapter
import android.util.Log
import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylistSelectionFolders

class PlaylistFoldersVisibilityAction(
    @JvmField val foldersFragment: FragmentPlaylistSelectionFolders,
    @JvmField val viewModel: MediaViewModel,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null value throws at the !! below once that check is reached, and a non-Boolean value
        // throws at this cast.
        val isVideoLoaded = value as Boolean?
        when (type) {
            // On the first-load path everything waits on the fragment being added, and the
            // progress bar is hidden whatever the flag says.
            0 -> {
                Log.d("videofetched", "videofetched isVideoLoaded Folder")

                if (foldersFragment.isAdded) {
                    if (isVideoLoaded!!) {
                        val binding = foldersFragment.binding
                        binding.progressBar.visibility = View.GONE

                        // When there are no folders, the animation and text show; otherwise both
                        // are hidden. getFolders is queried again for the list submitted below.
                        if (viewModel.getFolders("ASC").isEmpty()) {
                            foldersFragment.binding.animationView.visibility =
                                View.VISIBLE
                            foldersFragment.binding.emptyText.visibility =
                                View.VISIBLE
                        } else {
                            foldersFragment.binding.animationView.visibility =
                                View.GONE
                            foldersFragment.binding.emptyText.visibility =
                                View.GONE
                        }
                        (foldersFragment.folderAdapterLazy.value as FolderAdapter)
                            .submitList(viewModel.getFolders("ASC").toList())
                    } else {
                        // When nothing is loaded, the spinner stops and the empty state shows, and
                        // no list is submitted.
                        foldersFragment.binding.progressBar.visibility =
                            View.GONE
                        foldersFragment.binding.animationView.visibility =
                            View.VISIBLE
                        foldersFragment.binding.emptyText.visibility =
                            View.VISIBLE
                    }
                }
            }

            else -> {
                Log.d("videofetched", "videofetched isVideoLoaded Folder update")

                // On the update path a false flag changes nothing. Only the animation is toggled,
                // so the text and progress bar stay as they are, and the list is submitted even
                // when the fragment is not added.
                if (isVideoLoaded!!) {
                    if (foldersFragment.isAdded) {
                        if (viewModel.getFolders("ASC").isEmpty()) {
                            foldersFragment.binding.animationView.visibility =
                                View.VISIBLE
                        } else {
                            foldersFragment.binding.animationView.visibility =
                                View.GONE
                        }
                    }
                    (foldersFragment.folderAdapterLazy.value as FolderAdapter)
                        .submitList(viewModel.getFolders("ASC").toList())
                }
            }
        }
    }
}

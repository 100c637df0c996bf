/*
 * Handles results from activities launched by the video-folders fragment, with the kind given to
 * the constructor choosing the branch. Kind 0 follows a confirmed delete request: it removes the
 * fragment's stored selectedVideo through the media view model and shows a toast with the file
 * name. Every other kind reopens the rename dialog. Any result other than RESULT_OK does nothing.
 */
package app.videofolders

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import androidx.activity.result.ActivityResultCallback

// Activity result callbacks of FragmentVideoFolders; kind selects which one runs
class ActivityResultHandler(
    val folders: FragmentVideoFolders,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reads the video stored when FolderActionHandler kind 1 launched the delete
                    // request; if it is null, nothing is deleted or announced.
                    val currentSelection: VideoItem? = folders.selectedVideo
                    if (currentSelection != null) {
                        folders.viewModel.mediaViewModel.deleteVideo(currentSelection)
                        val message = folders.getString(R.string.deleted) + " " + currentSelection.videoFile.name
                        folders.showToast(message)
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // If renameDialog is null, nothing is shown.
                    folders.renameDialog?.show(folders.childFragmentManager, "launcher rename FragmentVideoFolders")
                }
            }
        }
    }
}

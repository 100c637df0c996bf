/*
 * Handles the results of the all-videos fragment's launchers, and acts only on RESULT_OK: mode 0
 * reopens the rename dialog, and any other mode deletes pendingDeleteVideo from the view model and
 * shows a confirmation message. AllVideosActions sets pendingDeleteVideo before the system prompt
 * appears.
 */
package app.videofolders

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos

class AllVideosResultCallback(private val fragment: FragmentAllVideos, val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.renameDialog?.show(fragment.childFragmentManager, "rename launcher All Video")
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.pendingDeleteVideo?.let { videoItem ->
                        fragment.components().mediaViewModel.deleteVideo(videoItem)
                        fragment.showMessage(fragment.getString(R.string.deleted) + " " + videoItem.videoFile.name)
                    }

                }

            }
        }


    }
}

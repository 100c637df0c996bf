package app.player.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/** Activity-result callbacks of the video player; [kind] selects the handler. */
class PlayerActivityResultCallback(
    private val player: ActivityVideoPlayer,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    /**
     * The result is cast without a check, so this callback must only be registered where the
     * launcher delivers an ActivityResult; any other type throws ClassCastException.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    player.enterPip()
                }
            }
            else -> {
                // removes the video kept for the delete request
                if (result.resultCode == Activity.RESULT_OK) {
                    // pendingDeleteVideo is set by the delete handler when it launches the delete
                    // request; if it is null, nothing is removed and no title update is scheduled.
                    val item = player.pendingDeleteVideo
                    if (item != null) {
                        player.preferenceHolder.mediaViewModel().deleteVideo(item)
                        player.runDelayed(300L, TitleUpdater(player, item, 0))
                    }
                }
            }
        }
    }
}

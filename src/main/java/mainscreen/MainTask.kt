/*
 * Runs one of MainActivity's deferred actions, chosen by kind; kinds not matched do nothing.
 */
package mainscreen

import android.content.Intent
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/**
 * Delayed steps of MainActivity; [kind] picks one. 0 = open the player on the list state already
 * set, 3 = back with no screen handling it, 4 = refresh the toolbar menu on resume,
 * 5 = show the exit screen once the dialogs are preloaded.
 */
class MainTask(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, ActivityVideoPlayer::class.java))
            // navigateUp returns false when there is nothing left to pop, so back on the start
            // screen asks whether to leave the app.
            3 -> if (!activity.navController.navigateUp()) activity.showExitDialog()
            4 -> activity.invalidateOptionsMenu()
            5 -> activity.navController.navigate(R.id.exit_fragment, null)
        }
    }
}

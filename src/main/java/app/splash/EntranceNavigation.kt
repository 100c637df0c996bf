/*
 * Moves on from the entrance screen, either to the premium screen or straight into MainActivity.
 */
package app.splash

import android.content.Intent
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance
import config.AdConfig

// mode 0 defers the navigation until the fragment resumes, any other mode navigates right away
class EntranceNavigation(
    val entrance: FragmentEntrance,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val fragment = entrance
                // A detached fragment schedules nothing, and the deferred step reuses this class
                // in mode 1.
                if (fragment.isAdded) {
                    fragment.launchWhenResumed(EntranceNavigation(fragment, 1))
                }
            }
            else -> {
                val fragment = entrance
                // With premiumSplash equal to 1 and a non-premium user, the premium screen
                // follows. Otherwise MainActivity starts and the entrance activity is finished, so
                // Back does not lead to the splash.
                if (AdConfig.premiumSplash == 1 && !fragment.container.preferences.isPremium()) {
                    fragment.navigateToWhenCreated(R.id.first_screen_fragment_two, R.id.action_entrance_to_premium)
                } else {
                    (fragment.activity as EntranceActivity).let { activity ->
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }
        }
    }
}

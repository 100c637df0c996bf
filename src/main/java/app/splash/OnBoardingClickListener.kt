/*
 * Handles the onboarding buttons: mode 0 skips straight into MainActivity, and any other mode
 * advances the pager until its last step. Leaving onboarding either way finishes the entrance
 * activity and sets showFirstScreenVideoPlayer to false. The language and premium screens read
 * that flag to skip onboarding steps later.
 */
package app.splash

import android.content.Intent
import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoarding
import logging.ErrorLogger

class OnBoardingClickListener(
    val fragment: FragmentOnBoarding,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (fragment.activity as EntranceActivity).let { activity ->
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                    val editor = fragment.container.preferences.prefs.edit()
                    editor.putBoolean("showFirstScreenVideoPlayer", false)
                    editor.apply()
                }
            }
            else -> {
                // From page 0 a click moves to page 1, and from page 1 to page 2. At page 2 or
                // beyond, the click logs the event and leaves instead of paging.
                if (fragment.currentPage <= 1) {
                    fragment.currentPage++
                    fragment.binding.pager.setCurrentItem(fragment.currentPage)
                    fragment.updateDots(fragment.currentPage)
                } else {
                    ErrorLogger.logEvent("onboarding_get_started")
                    (fragment.activity as EntranceActivity).let { activity ->
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                        val editor = fragment.container.preferences.prefs.edit()
                        editor.putBoolean("showFirstScreenVideoPlayer", false)
                        editor.apply()
                    }
                }
            }
        }
    }
}

/*
 * Turns the splash ad's load and show callbacks into the isNavigating and adShown flags of
 * FragmentEntrance. The mode given at construction chooses which flag each callback sets. Mode 0
 * sets isNavigating on failure, mode 1 sets adShown on load or failure, and other modes may retry
 * once before setting adShown. An impression sets isNavigating whatever the mode.
 */
package app.splash

import android.util.Log
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance
import config.AdConfig
import listeners.AdLoadListener
import listeners.AdShowListener

class EntranceAdListener(
    val fragment: FragmentEntrance,
    val mode: Int
) : AdLoadListener, AdShowListener {
    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: String) {
        when (mode) {
            0 -> {
                fragment.isNavigating = true
            }
            1 -> {
                fragment.adShown = true
            }
            else -> {
                Log.d("jsoooon", "updateRemoteValues splash:  " + AdConfig.interFloorSplash + " " + AdConfig.interFloorSplashId)
                val adMode = AdConfig.interFloorSplash
                // Only an interFloorSplash value of exactly 1 leads to the reload; 0, 2 or any
                // other value sets adShown at once. The retry listener uses mode 1, so its own
                // failure sets adShown rather than loading again.
                if (adMode != 0) {
                    if (adMode != 1) {
                        fragment.adShown = true
                    } else {
                        // Fall back to loading the splash ad once more with a listener that only marks completion
                        fragment.container.adsManager.loadAd(
                            fragment.activity,
                            AdConfig.interFloorSplashId,
                            AdConfig.interFloorSplash,
                            fragment.container.preferences.isPremium(),
                            fragment.container.connectivity.isConnected(),
                            EntranceAdListener(fragment, 1)
                        )
                    }
                } else {
                    fragment.adShown = true
                }
            }
        }
    }

    override fun onAdClosed() {
    }

    override fun onAdImpression() {
        fragment.isNavigating = true
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> {
            }
            1 -> {
                fragment.adShown = true
            }
            else -> {
                fragment.adShown = true
            }
        }
    }

    override fun onAdOpened() {
    }
}

/*
 * Maps the ad load and show callbacks for FragmentEntranceStart onto its isNavigating and adShown
 * flags, mirroring EntranceAdListener for FragmentEntrance. Mode 0 sets isNavigating on failure,
 * mode 1 sets adShown on load or failure, and other modes may retry first. An impression sets
 * isNavigating in every mode, and clicks, opens and closes are ignored.
 */
package app.splash

import android.util.Log
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import config.AdConfig
import listeners.AdLoadListener
import listeners.AdShowListener

class EntranceStartAdListener(
    val fragment: FragmentEntranceStart,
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
                // A retry happens only when interFloorSplash equals 1, and it uses a mode-1
                // listener, so at most one extra load is made before adShown is set.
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
                            EntranceStartAdListener(fragment, 1)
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
            // In mode 0 a successful load changes nothing; that listener moves things on only
            // through onAdImpression or onAdFailed.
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

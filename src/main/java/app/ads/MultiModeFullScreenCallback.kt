/*
 * Routes full-screen ad events to one of two flows, chosen by which constructor ran. In mode 1 it
 * forwards dismissal and showing to a mediation interstitial listener, passing the adapter. In
 * mode 0 it clears the shared app-open ad on dismissal. It also finishes the InterstitialActivity
 * held by the holder when the ad fails to show or is shown.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.common.InterstitialHolder
import app.tls.AdsHolder
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.zenlavex.hdvideoplayer.allformat.ui.activities.InterstitialActivity

class MultiModeFullScreenCallback : FullScreenContentCallback {

    // 0: app-open ad flow, 1: mediation interstitial adapter
    val mode: Int
    /**
     * Holds the adapter in mode 1 and the InterstitialHolder in mode 0. The casts in each callback
     * only hold when mode matches the constructor that set these fields, and any mode other than 0
     * takes the mediation path.
     */
    val source: Any
    val handler: Any

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) : super() {
        mode = 1
        source = adapter
        handler = listener
    }

    constructor(appOpenManager: AppOpenManager, holder: InterstitialHolder) : super() {
        mode = 0
        source = holder
        handler = appOpenManager
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            // Clearing the slot means a later load stores a fresh ad instead of keeping one that
            // has already been dismissed.
            0     -> AdsHolder.appOpenAd = null
            else -> (handler as MediationInterstitialListener).onAdClosed(source as AbstractAdViewAdapter)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0     -> {
                ((source as InterstitialHolder).activity as InterstitialActivity).finish()
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0     -> {
                ((source as InterstitialHolder).activity as InterstitialActivity).finish()
                val manager = handler as AppOpenManager
                Log.d(manager.tag, "open is showed")
                val activity: Activity? = manager.currentActivity
                activity?.let { Log.d("className", " ghwal " + it::class.java.simpleName) }
                Log.d(manager.tag, "activity " + manager.currentActivity)
            }

            else -> (handler as MediationInterstitialListener).onAdOpened(source as AbstractAdViewAdapter)
        }
    }

}

/*
 * Handles the result of an app-open ad load, and either way finishes the InterstitialActivity held
 * by the holder and clears the loading flag in AdsHolder. On success it stores the ad in the
 * shared slot, has the activity's app-open manager show it and attaches a
 * MultiModeFullScreenCallback in app-open mode.
 */
package app.ads

import android.util.Log
import app.common.InterstitialHolder
import app.tls.AdsHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zenlavex.hdvideoplayer.allformat.ui.activities.InterstitialActivity
import java.util.Date

class AppOpenLoadCallback(
    val appOpenAds: AppOpenManager,
    val activityHolder: InterstitialHolder
):
    AppOpenAd.AppOpenAdLoadCallback(){

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        (activityHolder.activity as InterstitialActivity).finish()
        Log.d(appOpenAds.tag, "open Ad is FailedToLoad")
        AdsHolder.isAppOpenLoading = false
        AdsHolder.appOpenAd = null
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        AdsHolder.isAppOpenLoading = false
        AdsHolder.appOpenAd = appOpenAd
        Log.d(appOpenAds.tag, "open is loaded")
        val activity = activityHolder.activity as InterstitialActivity
        activity.finish()
        val appOpenManager = activity.adComponents().appOpenManager.value
        appOpenManager.showAd()
        AdsHolder.appOpenAd?.fullScreenContentCallback = MultiModeFullScreenCallback(appOpenAds, activityHolder)

        // Date().time gives milliseconds since the epoch, so the manager's loadTime records when
        // this ad finished loading.
        appOpenAds.loadTime = Date().time
    }
}

package app.ads

import android.util.Log
import app.ads.callbacks.InterstitialEvents
import app.tls.AdsHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Dismissal, failure to show and showing each empty AdsHolder.interstitialAd, so the shared slot
 * never keeps an ad that has already been used. Dismissal and failure to show are passed on to
 * [events], so the caller goes on with its flow.
 */
class InterstitialCallback(
    val interstitialAds: InterstitialAds,
    val events: InterstitialEvents
): FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("AdsInformation", "admob Interstitial onAdDismissedFullScreenContent")
        AdsHolder.interstitialAd = null
        events.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdsInformation", "admob Interstitial onAdFailedToShowFullScreenContent")
        AdsHolder.interstitialAd = null
        events.onAdFailed(adError.message)
    }

    override fun onAdImpression() {
        Log.d("AdsInformation", "admob Interstitial onAdImpression")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("AdsInformation", "admob Interstitial onAdShowedFullScreenContent")
        // The slot is emptied as soon as the ad is on screen, not only at dismissal.
        AdsHolder.interstitialAd = null
    }
}

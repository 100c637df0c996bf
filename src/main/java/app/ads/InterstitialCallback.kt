package app.ads

import android.util.Log
import app.ads.callbacks.InterstitialEvents
import app.tls.AdsHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Dismissal, failure to show and showing each empty AdsHolder.interstitialAd, so the shared slot
 * never keeps an ad that has already been used.
 */
class InterstitialCallback(
    val interstitialAds: InterstitialAds,
    events: InterstitialEvents
): FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("AdsInformation", "admob Interstitial onAdDismissedFullScreenContent")
        AdsHolder.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdsInformation", "admob Interstitial onAdFailedToShowFullScreenContent")
        AdsHolder.interstitialAd = null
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

/*
 * Keeps one interstitial in AdsHolder across every instance: load fills it and show plays it. load
 * always answers its listener, either at once (skipped, or an ad already held) or from the AdMob
 * callback, and keeps AdsHolder's isInterstitialLoading flag true only while a request is out.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.ads.callbacks.InterstitialEvents
import app.tls.AdsHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import listeners.AdLoadListener
import com.zenlavex.hdvideoplayer.allformat.adsconfig.adSkipReason

/**
 * Loads an interstitial into AdsHolder (shared by every AdsManager) and shows it later.
 * A premium or offline user, a disabled placement or an empty id makes no request: the listener
 * is told of the failure at once.
 */
class InterstitialAds {

    fun load(
        activity: Activity?,
        adId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        listener: AdLoadListener
    ) {
        val reason = adSkipReason(activity, adId, adEnable, isAppPurchased, isInternetConnected)
        if (reason != null) {
            Log.e("AdsInformation", "admob Interstitial not requested: $reason")
            listener.onAdFailed(reason)
            return
        }
        // A held ad counts as success and is reused; no new request is made while one is held.
        if (AdsHolder.interstitialAd != null) {
            Log.d("AdsInformation", "admob Interstitial is already loaded")
            listener.onAdLoaded()
            return
        }
        // Raised before the request and lowered in both callbacks, success or failure.
        AdsHolder.isInterstitialLoading = true
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("AdsInformation", "admob Interstitial onAdLoaded")
                AdsHolder.isInterstitialLoading = false
                AdsHolder.interstitialAd = ad
                listener.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("AdsInformation", "admob Interstitial onAdFailedToLoad: ${loadAdError.message}")
                AdsHolder.isInterstitialLoading = false
                // A failed load also drops any held ad, so show reports failure until a later load
                // succeeds.
                AdsHolder.interstitialAd = null
                listener.onAdFailed(loadAdError.message)
            }
        })
    }

    /** Shows the loaded interstitial; without one, events.onAdFailed is called. */
    fun show(activity: Activity?, events: InterstitialEvents) {
        val ad = AdsHolder.interstitialAd
        // A null activity counts as nothing to show, so events.onAdFailed is the only callback
        // that runs.
        if (activity == null || ad == null) {
            Log.e("AdsInformation", "admob Interstitial is not loaded")
            events.onAdFailed("Interstitial is not loaded")
            return
        }
        // The events are attached before show, so they are in place for every full-screen event of
        // this showing.
        ad.fullScreenContentCallback = InterstitialCallback(this, events)
        ad.show(activity)
    }
}

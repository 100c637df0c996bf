/*
 * Drives one ad slot from request to display. loadAndShowNativeAd checks adSkipReason, shows the
 * loading placeholder, then hands itself and the container to loadAdmobNativeAd, so the result can
 * reach onNativeAdLoaded and showBanner. Banners go through AdsManager instead, and their outcome
 * is turned into a Boolean.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdsManager
import app.ads.callbacks.NativeAdCallback
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import listeners.AdLoadListener

/**
 * Loads an ad for one screen slot and shows it there as soon as it arrives: a native ad
 * (loadAndShowNativeAd) or a collapsible banner (loadCollapsibleBanner). A premium or offline
 * user, a disabled placement or an empty id makes no request and hides the slot.
 */
class BannerAdLoader {

    /**
     * Replaced by each later load; showBanner does nothing while this is null.
     */
    var bannerAd: NativeAd? = null
    private val adsManager = AdsManager()

    fun loadAndShowNativeAd(
        activity: FragmentActivity?,
        container: FrameLayout,
        admobNativeId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        nativeType: NativeType,
        callback: NativeAdCallback
    ) {
        // Any skip reason hides the container and still reports failure to the callback, so the
        // caller's failure path runs just as it does for a network error.
        val reason = adSkipReason(activity, admobNativeId, adEnable, isAppPurchased, isInternetConnected)
        if (reason != null) {
            Log.e("AdsInformation", "admob native not requested: $reason")
            container.visibility = View.GONE
            callback.onAdFailed(reason)
            return
        }
        // The placeholder goes in first, so the slot shows a loading layout of the right size
        // while the request is out.
        showLoadingAd(activity, container, nativeType)
        loadAdmobNativeAd(activity, admobNativeId, this, callback, container, nativeType)
    }

    fun onNativeAdLoaded(ad: NativeAd) {
        bannerAd = ad
    }

    /** Renders the loaded ad into the container (NativeAdLoadListener calls it on load). */
    fun showBanner(activity: FragmentActivity, container: FrameLayout, nativeType: NativeType) {
        // Returns without touching the container when no ad has arrived, so the placeholder stays.
        val ad = bannerAd ?: return
        populateNativeAd(activity, container, ad, nativeType)
    }

    /** A banner, collapsible at positionType; onResult gets whether one was loaded. */
    fun loadCollapsibleBanner(
        activity: Activity?,
        container: FrameLayout,
        adId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        positionType: CollapsiblePositionType,
        adSize: AdSize,
        onResult: (Boolean) -> Unit
    ) {
        // The flags are passed on to AdsManager.loadBanner unchecked here. The listener turns its
        // two outcomes into onResult true or false, dropping the error text.
        adsManager.loadBanner(activity, container, adId, adEnable, isAppPurchased, isInternetConnected, positionType, adSize,
            object : AdLoadListener {
                override fun onAdLoaded() {
                    onResult(true)
                }

                override fun onAdFailed(adError: String) {
                    onResult(false)
                }
            })
    }

    fun destroy() {
        adsManager.destroy()
    }
}

/*
 * Keeps one preloaded native ad and hands it to the first screen that asks for it. preloadNativeAd
 * starts the request and sets isLoading, and the result returns through onNativeAdLoaded or
 * onNativeAdFailed. showNativeAd draws the held ad. While loading, it shows a placeholder and
 * remembers the screen, so onNativeAdLoaded can draw into it later; otherwise it hides the slot.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.callbacks.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType

/**
 * Preloads one native ad for a later screen (Koin singles "admobPreLoadNativeAds" and
 * "admobPreLoadNativeAdsSec"). adUnitId is set while a preload is under way or its ad is held,
 * so a screen that finds it set shows this ad instead of requesting its own.
 */
class NativeAdLoader {

    var nativeAd: NativeAd? = null
    var adUnitId: String? = null
    /**
     * True from the request until onNativeAdLoaded or onNativeAdFailed; it is passed as busy, so a
     * second preload is refused meanwhile.
     */
    var isLoading: Boolean = false

    // A screen that asked to show the ad while it was still loading.
    private var pendingActivity: FragmentActivity? = null
    private var pendingContainer: FrameLayout? = null
    private var pendingType: NativeType = NativeType.SMALL

    fun preloadNativeAd(
        activity: FragmentActivity?,
        admobNativeId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        callback: NativeAdCallback
    ) {
        // A preload already running counts as a skip reason, so the callback gets onAdFailed
        // rather than a second request being sent.
        val reason = adSkipReason(activity, admobNativeId, adEnable, isAppPurchased, isInternetConnected, isLoading)
        if (reason != null) {
            Log.e("AdsInformation", "admob native preload not requested: $reason")
            callback.onAdFailed(reason)
            return
        }
        // An ad still held from a finished preload is reported as loaded again, with no new
        // request.
        if (nativeAd != null) {
            Log.e("AdsInformation", "Native is already loaded")
            callback.onAdLoaded()
            return
        }
        isLoading = true
        adUnitId = admobNativeId
        loadAdmobPreLoadNativeAd(activity, admobNativeId, this, callback)
    }

    fun onNativeAdLoaded(ad: NativeAd) {
        isLoading = false
        nativeAd = ad
        // Read and cleared before drawing, so showNativeAd sees no pending screen and hands the ad
        // over at once.
        val activity = pendingActivity
        val container = pendingContainer
        clearPending()
        if (activity != null && container != null) {
            showNativeAd(activity, container, pendingType)
        }
    }

    /** The preload failed: nothing is held, and a screen waiting for it hides its slot. */
    fun onNativeAdFailed() {
        isLoading = false
        nativeAd = null
        // Cleared so that screens stop treating this loader as having an ad.
        adUnitId = null
        pendingContainer?.visibility = View.GONE
        clearPending()
    }

    /**
     * Shows the held ad in the container and hands it over (the loader no longer holds it). While
     * the preload is under way the container shows the loading placeholder until it ends.
     */
    fun showNativeAd(activity: FragmentActivity?, container: FrameLayout, nativeType: NativeType) {
        if (activity == null) {
            return
        }
        val ad = nativeAd
        if (ad != null) {
            populateNativeAd(activity, container, ad, nativeType)
            // The ad is drawn once. A second screen that asks afterwards finds nothing and, unless
            // a new preload is running, hides its slot.
            nativeAd = null
            adUnitId = null
        } else if (isLoading) {
            showLoadingAd(activity, container, nativeType)
            // Only the last screen to ask while loading is remembered; an earlier one keeps its
            // placeholder.
            pendingActivity = activity
            pendingContainer = container
            pendingType = nativeType
        } else {
            container.visibility = View.GONE
        }
    }

    /** Same as showNativeAd (the onboarding screen's name for it). */
    fun show(activity: FragmentActivity?, container: FrameLayout, nativeType: NativeType) {
        showNativeAd(activity, container, nativeType)
    }

    private fun clearPending() {
        pendingActivity = null
        pendingContainer = null
    }
}

/*
 * Owns at most one banner at a time and forwards interstitial work to an InterstitialAds, whose
 * loaded ad lives in the shared AdsHolder. loadBanner first asks adSkipReason whether to request
 * at all, then replaces any previous banner, wires its listener, puts it in the container and
 * requests it, optionally as a collapsible banner. Interstitials are loaded with loadInterstitial
 * or loadAd and shown with showAd or bindListener; each pair runs the same code.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.callbacks.InterstitialEvents
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import listeners.AdLoadListener
import listeners.AdShowListener
import com.zenlavex.hdvideoplayer.allformat.adsconfig.adSkipReason

/**
 * Banner and interstitial ads of a screen. A premium or offline user, a disabled placement
 * (flag 0) or an empty unit id makes no request: the listener is told of the failure at once.
 */
class AdsManager {

    /**
     * The banner last built by loadBanner, kept so destroy can remove it; null when none is held.
     */
    private var adView: AdView? = null
    private val interstitialAds = InterstitialAds()

    fun loadBanner(
        activity: Activity?,
        container: FrameLayout,
        adId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        positionType: CollapsiblePositionType,
        adSize: AdSize,
        listener: AdLoadListener
    ) {
        // A non-null reason means no request: the slot is hidden and the listener gets the reason
        // as its failure message.
        val reason = adSkipReason(activity, adId, adEnable, isAppPurchased, isInternetConnected)
        if (reason != null) {
            Log.e("AdsInformation", "admob banner not requested: $reason")
            container.visibility = View.GONE
            listener.onAdFailed(reason)
            return
        }
        // The old banner is removed and destroyed before the new one takes its place, so repeated
        // loadBanner calls never leave two banners.
        destroy()
        val banner = AdView(activity)
        banner.adUnitId = adId
        banner.setAdSize(adSize)
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("AdsInformation", "admob banner onAdLoaded")
                listener.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("AdsInformation", "admob banner onAdFailedToLoad: ${loadAdError.message}")
                container.visibility = View.GONE
                listener.onAdFailed(loadAdError.message)
            }

            // These four events reach the listener only when it also implements AdShowListener; a
            // plain AdLoadListener hears only the load result.
            override fun onAdImpression() {
                (listener as? AdShowListener)?.onAdImpression()
            }

            override fun onAdClicked() {
                (listener as? AdShowListener)?.onAdClicked()
            }

            override fun onAdOpened() {
                (listener as? AdShowListener)?.onAdOpened()
            }

            override fun onAdClosed() {
                (listener as? AdShowListener)?.onAdClosed()
            }
        }
        // Earlier views in the slot are cleared and the slot is shown before the load starts; a
        // failed load hides it again.
        adView = banner
        container.removeAllViews()
        container.addView(banner)
        container.visibility = View.VISIBLE

        val request = AdRequest.Builder()
        if (positionType != CollapsiblePositionType.NONE) {
            // A collapsible banner is asked for with the "collapsible" extra of the AdMob adapter.
            val extras = Bundle()
            // The extra's value is the position constant's name in lower case.
            extras.putString("collapsible", positionType.name.lowercase())
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        banner.loadAd(request.build())
    }

    /** Removes and destroys the banner this manager holds. */
    fun destroy() {
        // With no banner held it returns at once, so a second call does nothing.
        val banner = adView ?: return
        (banner.parent as? ViewGroup)?.removeView(banner)
        banner.destroy()
        adView = null
    }

    fun loadInterstitial(
        activity: Activity?,
        adId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        listener: AdLoadListener
    ) {
        // The loaded ad is kept in AdsHolder, not in this manager, so another AdsManager can show
        // it.
        interstitialAds.load(activity, adId, adEnable, isAppPurchased, isInternetConnected, listener)
    }

    /** The splash's second interstitial request (floor unit); the same request as loadInterstitial. */
    fun loadAd(
        activity: Activity?,
        adId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        listener: AdLoadListener
    ) {
        interstitialAds.load(activity, adId, adEnable, isAppPurchased, isInternetConnected, listener)
    }

    /** Shows the loaded interstitial, if any. */
    fun showAd(activity: Activity?, events: InterstitialEvents) {
        interstitialAds.show(activity, events)
    }

    /** Shows the loaded interstitial, if any (the splash screens' name for showAd). */
    fun bindListener(activity: Activity?, events: InterstitialEvents) {
        interstitialAds.show(activity, events)
    }
}

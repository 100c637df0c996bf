/*
 * Ad helpers shared by both loaders. adSkipReason decides whether to request an ad, showLoadingAd
 * fills a slot with a placeholder, and populateNativeAd builds the admob_native_banner view for a
 * loaded ad and swaps it into the slot. Both drawing functions clear the container first and leave
 * it visible.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Why an ad is not requested (no activity, offline, switched off by remote config, a premium user,
 * no unit id, or the loader [busy]), or null when it is requested.
 */
@OptIn(ExperimentalContracts::class)
fun adSkipReason(activity: Activity?, adId: String, adEnable: Int, isAppPurchased: Boolean, isInternetConnected: Boolean, busy: Boolean = false): String? {
    // Lets callers use activity as non-null after a null result, without a cast.
    contract { returns(null) implies (activity != null) }
    // Every condition gives the same message; e.g. busy true with all else fine gives "adEnable =
    // 1, isAppPurchased = false, isInternetConnected = true".
    if (activity == null || !isInternetConnected || adEnable == 0 || isAppPurchased || busy || adId.isEmpty()) {
        return "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
    }
    return null
}

/** Puts the "loading ad" placeholder of the slot size into the container. */
fun showLoadingAd(activity: Activity, container: FrameLayout, nativeType: NativeType) {
    // MEDIUM gets the tall placeholder; every other type gets the banner-sized one.
    val layout = if (nativeType == NativeType.MEDIUM) R.layout.loading_ad else R.layout.loading_ad_banner
    // Cleared first so that an earlier ad or placeholder does not stay under the new one.
    container.removeAllViews()
    container.addView(LayoutInflater.from(activity).inflate(layout, container, false))
    container.visibility = View.VISIBLE
}

/**
 * Renders the native ad into the container with the admob_native_banner layout; SMALL leaves out
 * the media view.
 */
fun populateNativeAd(activity: Activity, container: FrameLayout, nativeAd: NativeAd, nativeType: NativeType) {
    val adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_banner, container, false) as NativeAdView

    val headline = adView.findViewById<TextView>(R.id.tv_ad_3)!!
    headline.text = nativeAd.headline
    adView.headlineView = headline

    val body = adView.findViewById<TextView>(R.id.tv_ad_4)!!
    body.text = nativeAd.body
    // Optional asset: a null body hides its view instead of leaving an empty line.
    body.visibility = if (nativeAd.body == null) View.GONE else View.VISIBLE
    adView.bodyView = body

    val callToAction = adView.findViewById<TextView>(R.id.btn_ad_6)!!
    callToAction.text = nativeAd.callToAction
    callToAction.visibility = if (nativeAd.callToAction == null) View.GONE else View.VISIBLE
    adView.callToActionView = callToAction

    val icon = adView.findViewById<ImageView>(R.id.iv_ad_1)!!
    // With no icon image, the view is hidden but still registered.
    val iconImage = nativeAd.icon
    if (iconImage == null) {
        icon.visibility = View.GONE
    } else {
        icon.setImageDrawable(iconImage.drawable)
        icon.visibility = View.VISIBLE
    }
    adView.iconView = icon

    val media = adView.findViewById<MediaView>(R.id.media_ad_2)!!
    if (nativeType == NativeType.MEDIUM) {
        media.mediaContent = nativeAd.mediaContent
        media.visibility = View.VISIBLE
        // Only MEDIUM registers the media view; SMALL leaves it unset, so the ad is shown without
        // media.
        adView.mediaView = media
    } else {
        media.visibility = View.GONE
    }

    // Set after every asset view is registered, so the SDK sees all of them when it binds the ad.
    adView.setNativeAd(nativeAd)
    container.removeAllViews()
    container.addView(adView)
    container.visibility = View.VISIBLE
}

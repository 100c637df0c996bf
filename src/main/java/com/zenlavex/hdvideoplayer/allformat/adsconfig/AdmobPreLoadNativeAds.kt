/*
 * Requests one AdMob native ad for the given unit id with the AdChoices icon top right; unlike
 * loadAdmobNativeAd it takes no container or native type. The loaded ad goes to the listener's
 * onNativeAdLoaded, and load events to a PreloadNativeAdListener built from the listener and
 * callback.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig

import ads.PreloadNativeAdListener
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.ads.callbacks.NativeAdCallback

fun loadAdmobPreLoadNativeAd(
    activity: FragmentActivity,
    adUnitId: String,
    listener: NativeAdLoader,
    callback: NativeAdCallback
) {
    val adLoader = AdLoader.Builder(activity, adUnitId)
        .forNativeAd {
            listener.onNativeAdLoaded(it)
        }
        .withAdListener(
            PreloadNativeAdListener(
                listener,
                callback
            )
        )
        .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
        .build()

    adLoader.loadAd(AdRequest.Builder().build())
}

/*
 * Requests one AdMob native ad for the given unit id with the AdChoices icon placed top right. The
 * loaded ad goes straight to the listener's onNativeAdLoaded, while load events go to a
 * NativeAdLoadListener built from the listener, callback, container, activity and native type.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig

import app.ads.NativeAdLoadListener
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import app.ads.callbacks.NativeAdCallback

fun loadAdmobNativeAd(
    activity: FragmentActivity,
    adUnitId: String,
    listener: BannerAdLoader,
    callback: NativeAdCallback,
    container: FrameLayout,
    nativeType: NativeType
) {
    val adLoader = AdLoader.Builder(activity, adUnitId)
        .forNativeAd {
            listener.onNativeAdLoaded(it)
        }
        .withAdListener(
            NativeAdLoadListener(
                listener,
                callback,
                container,
                activity,
                nativeType
            )
        )
        .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
        .build()

    // The request uses a default AdRequest and completes asynchronously, so results arrive through
    // the handlers above after this function returns.
    adLoader.loadAd(AdRequest.Builder().build())
}

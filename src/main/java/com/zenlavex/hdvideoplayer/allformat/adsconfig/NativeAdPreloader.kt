/*
 * Keeps at most one AdMob native ad and starts a fetch only when the caller's conditions allow it.
 * loadNativeAds checks the activity, connectivity, enable flag, purchase state, a running load and
 * the id, and reports a rejection through the listener's onAdFailed. Otherwise it sets isLoading
 * and, if no ad is cached, builds the loader on an IO coroutine. The loaded ad is stored in
 * nativeAd, and a NativeAdListener receives this instance together with the caller's listener.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig

import ads.ErrorHandler
import app.ads.NativeAdListener
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.support.NoOpAdCallback

class NativeAdPreloader {


    /**
     * Filled by the forNativeAd callback; while it is non-null, later calls skip the request.
     */
    var nativeAd: NativeAd?=null
    /**
     * Set before a request starts; here it is cleared only when an ad is already cached or an
     * exception is caught.
     */
    var isLoading: Boolean = false
    var isLoaded: Boolean=false

    fun loadNativeAds(activity: FragmentActivity?, admobNativeId: String, adEnable: Int, isAppPurchased: Boolean, isInternetConnected: Boolean, listener: NoOpAdCallback) {
        // Attached to the coroutine scope, so exceptions thrown inside launch reach ErrorHandler
        // rather than the catch below.
        val exceptionHandler: CoroutineExceptionHandler =
            ErrorHandler(CoroutineExceptionHandler)

        try {
            // A null activity returns silently, without calling the listener.
            if (activity == null) {
                return
            }
            // A load already in progress or an empty id also ends up here
            if (!isInternetConnected || adEnable == 0 || isAppPurchased || isLoading || admobNativeId.isEmpty()) {

                Log.e(
                    "AdsInformation",
                    "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
                )
                listener.onAdFailed(
                    "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
                )

                return
            }

            // Set before the cache check so that a second call during a request is refused.
            isLoading = true
            if (nativeAd == null) {
                CoroutineScope(Dispatchers.IO + exceptionHandler)
                    .launch {
                        val adLoader = AdLoader.Builder(activity, admobNativeId)
                            .forNativeAd { ad -> nativeAd = ad }
                            .withAdListener(
                                NativeAdListener(this@NativeAdPreloader, listener)
                            )
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                    .build()
                            )
                            .build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
            } else {
                // An ad is already cached, so the flag is cleared at once and the listener is not
                // called.
                isLoading = false
                Log.e("AdsInformation", "Native is already loaded")
            }
        } catch (e: Exception) {
            // Only exceptions thrown on the calling thread land here.
            isLoading=false
            Log.e("AdsInformation", e.message.toString())
            e.message.toString()
        }
    }
}

/*
 * Relays AdMob events of a native preload. A failure goes to the loader's onNativeAdFailed and
 * then to the callback; a load clears the loader's isLoading flag before the callback runs; an
 * impression only reaches the callback.
 */
package ads

import android.util.Log
import app.ads.callbacks.NativeAdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdLoader

/** Keeps a NativeAdLoader's preload state in step with the request and tells the callback. */
class PreloadNativeAdListener(
    val loader: NativeAdLoader,
    val callback: NativeAdCallback
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("AdsInformation", "admob native preload onAdFailedToLoad: ${loadAdError.message}")
        loader.onNativeAdFailed()
        callback.onAdFailed(loadAdError.message)
    }

    override fun onAdImpression() {
        Log.d("AdsInformation", "admob native preload onAdImpression")
        callback.onAdImpression()
    }

    override fun onAdLoaded() {
        Log.d("AdsInformation", "admob native preload onAdLoaded")
        // Cleared before the callback, so code run from the callback already sees the loader idle.
        loader.isLoading = false
        callback.onAdLoaded()
    }
}

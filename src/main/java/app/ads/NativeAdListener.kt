/*
 * Keeps the NativeAdPreloader's flags and the shared AdStateHolder.adLoaded value in step with a
 * native ad's load events. A failed load clears the stored ad and the loading flag and sets
 * adLoaded to false. A successful load clears loading and sets adLoaded to true.
 */
package app.ads

import android.util.Log
import app.media.support.NoOpAdCallback
import app.state.AdStateHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdPreloader

class NativeAdListener(
    val adsManager: NativeAdPreloader,
    adCallback: NoOpAdCallback
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("AdsInformation", "admob native onAdFailedToLoad: ${loadAdError.message}")
        adsManager.nativeAd = null
        adsManager.isLoading = false
        AdStateHolder.adLoaded.value = false
        super.onAdFailedToLoad(loadAdError)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.d("AdsInformation", "admob native onAdImpression")
        // The impression drops the stored ad, so the preloader does not keep an ad that has
        // already been seen.
        adsManager.nativeAd = null
        adsManager.isLoaded = true
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("AdsInformation", "admob native onAdLoaded")
        adsManager.isLoading = false
        AdStateHolder.adLoaded.value = true
    }
}

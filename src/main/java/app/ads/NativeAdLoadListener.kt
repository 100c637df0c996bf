/*
 * Forwards a native ad's load events to a NativeAdCallback and drives the BannerAdLoader. A
 * successful load is reported and then the loader shows its banner in the container for the given
 * NativeType. A failed load is reported with its message, the container is hidden and the loader's
 * bannerAd is cleared.
 */
package app.ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.callbacks.NativeAdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType

class NativeAdLoadListener(
    val adsManager: BannerAdLoader,
    val callback: NativeAdCallback,
    val container: FrameLayout,
    val activity: FragmentActivity,
    val nativeType: NativeType
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("AdsInformation", "admob native onAdFailedToLoad: ${loadAdError.message}")
        callback.onAdFailed(loadAdError.message)
        container.visibility = View.GONE
        adsManager.bannerAd = null
        super.onAdFailedToLoad(loadAdError)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.d("AdsInformation", "admob native onAdImpression")
        callback.onAdImpression()
        // Clearing bannerAd after the impression keeps the loader from holding an ad that has
        // already been shown.
        adsManager.bannerAd = null
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("AdsInformation", "admob native onAdLoaded")
        callback.onAdLoaded()
        adsManager.showBanner(activity, container, nativeType)
    }
}

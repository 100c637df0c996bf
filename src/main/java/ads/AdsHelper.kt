/*
 * Passes native-ad requests on unchanged. load goes to a new BannerAdLoader, which both loads an
 * ad and shows it in the container; loadNativeAd goes to the AppHelper's NativeAdLoader, which
 * only preloads. Both take the same ad flag, purchase and connectivity inputs and report through
 * the given NativeAdCallback.
 */
package ads

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.callbacks.NativeAdCallback
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType

/**
 * The native-ad manager of the splash and onboarding screens (AppHelper.nativeAdManager()).
 * load shows a native ad in a screen's slot; loadNativeAd preloads one into the
 * "admobPreLoadNativeAds" NativeAdLoader for the next screen.
 */
class AdsHelper {

    fun load(
        activity: FragmentActivity?,
        container: FrameLayout,
        admobNativeId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        nativeType: NativeType,
        callback: NativeAdCallback
    ) {
        BannerAdLoader().loadAndShowNativeAd(activity, container, admobNativeId, adEnable, isAppPurchased, isInternetConnected, nativeType, callback)
    }

    fun loadNativeAd(
        activity: FragmentActivity?,
        admobNativeId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        callback: NativeAdCallback
    ) {
        // No container is passed here, so this call shows nothing itself.
        AppHelper().nativeAdLoader.preloadNativeAd(activity, admobNativeId, adEnable, isAppPurchased, isInternetConnected, callback)
    }
}

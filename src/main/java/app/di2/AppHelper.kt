/*
 * Hands out the app's services through Koin lookups, mostly deferred. Each InjectLambdaN is a
 * callable built with this helper, some also with a named qualifier. inject wraps one in a Kotlin
 * lazy, so the lookup runs on first read and its result is kept for this instance. bannerAdLoader
 * and adsManager instead call their lambda on every read. The many functions and properties below
 * are aliases over the same few values.
 */
package app.di2

import ads.AdsHelper
import app.ads.AdsManager
import app.preferences.PreferenceHolder
import app.purchase.BillingPurchaseLauncher
import app.remoteconfig.RemoteConfigManager
import app.util.ConnectivityChecker
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdPreloader
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda1
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda10
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda11
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda12
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda2
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda3
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda4
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda5
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda6
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda7
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda8
import com.zenlavex.hdvideoplayer.allformat.helpers.koin.InjectLambda9
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import playlist.PlaylistManager

/**
 * The app's services, resolved from Koin when first used (Koin is started by MainApplication).
 * Screens reach it as appConfig(), container, adsHelper(), preferenceHolder or prefs.
 */
class AppHelper {

    /**
     * GlobalContext.get() throws IllegalStateException when no Koin application has been started.
     */
    fun container(): Koin = GlobalContext.get()

    /**
     * Kotlin's lazy is synchronized by default, so the action runs at most once per property even
     * across threads; if it throws, the next read tries again.
     */
    private fun <T> inject(action: () -> Any?): Lazy<T> = lazy {
        // T is erased, so this cast checks nothing; a value of the wrong type fails with
        // ClassCastException only where it is used as its declared type.
        @Suppress("UNCHECKED_CAST")
        action() as T
    }

    val preferences: PreferenceHolder by inject(InjectLambda1(this))
    val connectivity: ConnectivityChecker by inject(InjectLambda2(this))
    val mediaViewModel: MediaViewModel by inject(InjectLambda3(this))
    val playlistManager: PlaylistManager by inject(InjectLambda4(this))
    /**
     * Kept as the Lazy itself so a caller can hold it and defer the lookup; billingLazy and
     * billingController return this same purchaseLauncher object.
     */
    val remoteConfig: Lazy<RemoteConfigManager> = inject(InjectLambda5(this))
    val purchaseLauncher: Lazy<BillingPurchaseLauncher> = inject(InjectLambda6(this))
    /**
     * Not cached here: every read calls the lambda again, so whether reads share one loader
     * depends on the container's binding.
     */
    val bannerAdLoader: BannerAdLoader
        get() = InjectLambda7(this)() as BannerAdLoader
    /**
     * The two qualifiers select two separate NativeAdLoader bindings; nativeAdLoader reads this
     * one, while nativeLoader returns nativeAdLazy.
     */
    val nativeAdLoaderLazy: Lazy<NativeAdLoader> = inject(InjectLambda8(this, named("admobPreLoadNativeAds")))
    val nativeAdLazy: Lazy<NativeAdLoader> = inject(InjectLambda9(this, named("admobPreLoadNativeAdsSec")))
    val nativeLoader: Lazy<NativeAdLoader>
        get() = nativeAdLazy
    val nativePreloader: Lazy<NativeAdPreloader> = inject(InjectLambda10(this))
    /**
     * Renames the JVM getter to adsManagerInstance so it does not clash with the getAdsManager()
     * function below.
     */
    @get:JvmName("adsManagerInstance")
    val adsManager: AdsManager
        get() = InjectLambda11(this)() as AdsManager
    val adsHelperLazy: Lazy<AdsHelper> = inject(InjectLambda12(this))

    val billingLazy: Lazy<BillingPurchaseLauncher>
        get() = purchaseLauncher
    val billingController: Lazy<BillingPurchaseLauncher>
        get() = purchaseLauncher
    val nativeAdLoader: NativeAdLoader
        get() = nativeAdLoaderLazy.value
    val preferencesController: PreferenceHolder
        get() = preferences

    fun preferences(): PreferenceHolder = preferences
    val preferenceHolder: PreferenceHolder get() = preferences
    fun prefsHelper(): PreferenceHolder = preferences
    fun preferenceStore(): PreferenceHolder = preferences
    fun networkHelper(): ConnectivityChecker = connectivity
    fun mediaViewModel(): MediaViewModel = mediaViewModel
    fun getViewModel(): MediaViewModel = mediaViewModel
    fun playlistManager(): PlaylistManager = playlistManager
    fun adsLoader(): AdsManager = adsManager
    fun getAdsManager(): AdsManager = adsManager
    fun editor(): PlaylistManager = playlistManager
    /**
     * These three build a new object on every call, unlike the lazily held services.
     */
    fun getPlaylistEditor(): playlist.PlaylistEditor = playlist.PlaylistEditor()
    fun getDialogs(): rating.AppDialogs = rating.AppDialogs(this)
    fun getRemoteSettings(): rating.RatingSettings = rating.RatingSettings()
    fun nativeAdManager(): AdsHelper = adsHelperLazy.value
    /**
     * Both are looked up in the container on every call and not kept by this helper.
     */
    fun adSettings(): app.ads.AdsConfig = container().get()
    fun adConfig(): ads.AdsFacade = container().get()
    fun playerSession(): app.player.PlayerSession = app.player.PlayerSession.instance

    companion object {
        /**
         * Each call builds a fresh AppHelper with its own lazies, so every instance repeats the
         * lookups on its first reads.
         */
        @JvmStatic
        fun getInstance(): AppHelper = AppHelper()
    }
}

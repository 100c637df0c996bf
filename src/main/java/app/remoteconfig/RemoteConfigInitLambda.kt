/*
 * Bundles small setup bodies behind one (Any?) -> Any signature so one class can serve as a Remote
 * Config settings block, a Koin module declaration or a Boolean pass-through. Selector 0
 * configures fetch settings, 1 to 3 register view-model, database and ad definitions in the given
 * Module, and any other selector returns its argument as a Boolean.
 */
package app.remoteconfig

import ads.AdsFacade
import ads.AdsHelper
import app.ads.AdsConfig
import app.ads.AdsInitializer
import app.ads.AdsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdPreloader
import com.zenlavex.hdvideoplayer.allformat.roomdb.repository.VideoPlayerRepository
import app.di2.DefinitionFactory
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import dao.VideoDaoImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import playlist.PlaylistManager

// Several function bodies in one class; the selector picks which one runs.
class RemoteConfigInitLambda(val selector:Int) : (Any?) -> Any {
    /**
     * value must match the type this selector expects; any other type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when(selector){
            0->{(value as FirebaseRemoteConfigSettings.Builder).apply {
                // With a 2-second minimum interval, cached values are reused only if fetched
                // within the last 2 seconds, so nearly every fetch goes to the server.
                minimumFetchIntervalInSeconds = 2L
            }
                return Unit}
            1->{(value as Module).apply {
                    // single keeps one instance per Koin container; get() resolves the
                    // MediaViewModel argument from that container, so its definition must be
                    // loaded too.
                    single { MediaViewModel(get()) }
                    single { PlaylistManager() }
                }
                return Unit}
            2->{(value as Module).apply {
                // DefinitionFactory(3), like 8 and 14 below, must yield the declared type, or the
                // cast throws when the singleton is first resolved.
                single<VideoDaoImpl> { DefinitionFactory(3)(this, it) as VideoDaoImpl }
                single<VideoPlayerRepository> { VideoPlayerRepository(get()) }
            }
                return Unit}
            3->{(value as Module).apply {
                single<AdsFacade> { AdsFacade() }
                // The named qualifiers keep two NativeAdLoader singletons apart; a lookup without
                // a qualifier matches neither.
                single<NativeAdLoader>(named("admobPreLoadNativeAds")) { NativeAdLoader() }
                single<NativeAdLoader>(named("admobPreLoadNativeAdsSec")) { NativeAdLoader() }
                single<NativeAdPreloader> { NativeAdPreloader() }
                // factory builds a new BannerAdLoader and AdsManager on every request, unlike the
                // single definitions.
                factory<BannerAdLoader> { BannerAdLoader() }
                factory<AdsManager> { AdsManager() }
                single<AdsHelper> { AdsHelper() }
                single<AdsConfig> { DefinitionFactory(8)(this, it) as AdsConfig }
                single<AdsInitializer> { DefinitionFactory(14)(this, it) as AdsInitializer }
            }
                return Unit}
            // A null value throws NullPointerException here.
            4->{return (value as Boolean?)!!}
            else->{return (value as Boolean?)!!}
        }
    }

}

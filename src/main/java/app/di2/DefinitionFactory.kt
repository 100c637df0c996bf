package app.di2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.room.Room

import app.ads.AdsConfig
import app.ads.AdsInitializer
import app.ads.AdsManager
import app.preferences.PreferenceHolder
import app.purchase.BillingPurchaseLauncher
import app.remoteconfig.RemoteConfigManager
import app.util.ConnectivityChecker

import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdLoader
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdPreloader
import com.zenlavex.hdvideoplayer.allformat.roomdb.db.VideoPlayerDatabase
import com.zenlavex.hdvideoplayer.allformat.roomdb.repository.VideoPlayerRepository
import dao.VideoDaoImpl
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import playlist.PlaylistManager

/**
 * Creates the instance of the definition selected by [definitionIndex].
 */
class DefinitionFactory(val definitionIndex: Int) : (Any?, Any?) -> Any {
    /**
     * Indices 0-14 expect scope to be the Koin Scope and ignore parameters. Any other index expects a
     * Boolean and a String, or the casts throw.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any {
        when (definitionIndex) {
            0 -> {
                val repository = (scope as Scope).get<VideoPlayerRepository>(VideoPlayerRepository::class, null)
                return MediaViewModel(repository)
            }
            1 -> {
                return PlaylistManager((scope as Scope).get<Application>(Application::class, null))
            }
            2 -> {
                val checker = (scope as Scope).get<ConnectivityChecker>(ConnectivityChecker::class, null)
                return RemoteConfigManager(checker)
            }
            3 -> {
                // The shared lock makes threads that reach an empty instance build the database
                // one at a time; inside it the instance is read again, so only the first builds.
                val lock = VideoPlayerDatabase.lock
                val context = (scope as Scope).androidContext()
                var database = VideoPlayerDatabase.instance
                if (database == null) {
                    // Builds the database once and keeps it as the shared instance
                    database = synchronized(lock) {
                        VideoPlayerDatabase.instance ?: run {
                            val applicationContext = context.applicationContext
                            val builder = Room.databaseBuilder(
                                applicationContext,
                                VideoPlayerDatabase::class.java,
                                "video_player_belberen_databases"
                            )
                            builder.fallbackToDestructiveMigration()
                            val created = builder.build() as VideoPlayerDatabase
                            // Stored so later calls skip the build and reuse this database.
                            VideoPlayerDatabase.instance = created
                            created
                        }
                    }
                }
                // This definition provides the DAO, not the database itself.
                return database.videoDao()
            }
            4 -> {
                val dao = (scope as Scope).get<VideoDaoImpl>(VideoDaoImpl::class, null)
                return VideoPlayerRepository(dao)
            }
            5 -> {
                val context = (scope as Scope).get<Context>(Context::class, null)
                return BillingPurchaseLauncher(context)
            }
            6 -> {
                val systemService = (scope as Scope).androidContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                val manager = systemService as ConnectivityManager
                return ConnectivityChecker(manager)
            }
            7 -> {
                // Every call with this name opens the same preferences file.
                val sharedPreferences = (scope as Scope).androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                return PreferenceHolder(sharedPreferences)
            }
            8 -> {
                return AdsConfig()
            }
            9 -> {
                return NativeAdLoader()
            }
            10 -> {
                // Indices 9 and 10 both build a fresh NativeAdLoader on each call.
                return NativeAdLoader()
            }
            11 -> {
                return NativeAdPreloader()
            }
            12 -> {
                return BannerAdLoader()
            }
            13 -> {
                return AdsManager()
            }
            14 -> {
                return AdsInitializer((scope as Scope).androidContext() as Application)
            }
            else -> {
                // Update check callback: the flag tells whether the app keeps running
                val body = parameters as String

                // Throws ClassCastException unless the first argument is a Boolean. Only true
                // writes the log line.
                if (scope as Boolean) {
                    Log.d("TAG", "requestForUpdate: Running App...")
                }

                // The callback has no result, so Unit is returned for the Any return type.
                return Unit
            }
        }
    }
}

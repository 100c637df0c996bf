/*
 * Sets up app-wide services when the process starts: Koin, the app-open ad manager, OneSignal,
 * Mobile Ads, the saved night mode and a billing connection for three product ids. Koin starts
 * first, so the GlobalContext lookup after it can resolve AdsInitializer. One AppHelper serves
 * both as the source of the stored theme and as the holder of the billing controller. The
 * OneSignal and Mobile Ads setups run on IO coroutines and may finish after onCreate returns.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdsInitializer
import app.callbacks.PurchaseCallback
import app.callbacks.ScreenCallback
import app.di2.AppHelper
import app.resources.AdInitListener
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal
import com.onesignal.OneSignal.LOG_LEVEL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class MainApplication : Application() {

    /**
     * One AppHelper per application; services returns this same instance.
     */
    private val preferences = AppHelper()

    val services: AppHelper
        get() = preferences

    override fun onCreate() {
        super.onCreate()
        // Koin is started before the billing and preference calls below, with the app's modules.
        startKoin(ScreenCallback(this, 5))
        // App-open ads follow the app to the foreground from here on.
        GlobalContext.get().get<AdsInitializer>().appOpenManager.value
        // This runs off the main thread and can finish after onCreate returns. The log levels are
        // set before initWithContext and setAppId.
        CoroutineScope(Dispatchers.IO).launch {
            // The string resource read here is passed to setAppId below.
            val playerID = getString(R.string.one_signal_DEBUG)
            OneSignal.setLogLevel(LOG_LEVEL.VERBOSE, LOG_LEVEL.NONE)
            // OneSignal Initialization
            OneSignal.initWithContext(this@MainApplication)
            OneSignal.setAppId(playerID)
        }

        // A missing key gives INITIAL_VALUE, 0, which selects MODE_NIGHT_NO. Any stored value
        // other than 0, 1 or 2 leaves the default night mode unchanged.
        when (preferences.prefsHelper().sharedPreferences.getInt("IsDarkModeEnable", INITIAL_VALUE)) {
            0 -> {
                AppCompatDelegate.setDefaultNightMode(
                    (AppCompatDelegate.MODE_NIGHT_NO)
                )
            }

            1 -> {
                AppCompatDelegate.setDefaultNightMode(
                    (AppCompatDelegate.MODE_NIGHT_YES)
                )
            }

            2 -> {
                AppCompatDelegate.setDefaultNightMode(
                    (AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                )
            }
        }
        // startConnection receives two empty lists and then the three product ids.
        preferences.billingController.value.startConnection(
            emptyList(),
            emptyList(),
            listOf(
                "product_id_weekly",
                "product_id_monthly",
                "product_id_yearly",
            ),
            PurchaseCallback(this, 21),
        )
        // AdInitListener receives the completion callback of this initialization.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MainApplication, AdInitListener())
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}

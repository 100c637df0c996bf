/*
 * Shows a loading layout and, when created, asks the app-open ad manager taken from Koin's global
 * container to load an ad, passing this screen wrapped in an InterstitialHolder so the load result
 * can close it.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsInitializer
import app.common.InterstitialHolder
import com.zenlavex.hdvideoplayer.allformat.R
import org.koin.core.context.GlobalContext

/**
 * The loading screen shown while an app-open ad is requested. The load callback finishes it,
 * whether the ad arrives or not.
 */
class InterstitialActivity : AppCompatActivity() {

    /**
     * Looked up from Koin on every call, so Koin must already be started when this screen is
     * created.
     */
    fun adComponents(): AdsInitializer = GlobalContext.get().get(AdsInitializer::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial)
        adComponents().appOpenManager.value.loadAd(InterstitialHolder(this))
    }
}

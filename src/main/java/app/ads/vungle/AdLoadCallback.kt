/*
 * Each queued request hears either the init failure or the go-ahead to load.
 */
package app.ads.vungle

import com.google.android.gms.ads.AdError

/**
 * Waits for Vungle SDK init: loadAd() once it succeeds, onInitFailure() with the init error.
 */
interface AdLoadCallback {
    fun onInitFailure(error: AdError)

    fun loadAd()
}

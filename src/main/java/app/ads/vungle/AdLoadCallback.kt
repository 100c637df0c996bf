package app.ads.vungle

import com.google.android.gms.ads.AdError

/**
 * Waits for Vungle SDK init: loadAd() once it succeeds, onFailure2() with the init error.
 */
interface AdLoadCallback {
    fun onFailure2(error: AdError)

    fun loadAd()
}

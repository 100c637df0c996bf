/*
 * Logs the outcome of one home-screen ad slot under the AdsInformation tag, naming the slot from
 * its kind number.
 */
package callbacks

import android.util.Log
import app.ads.callbacks.NativeAdCallback

/**
 * Ad results of the home screens; [kind] names the slot: 16 folder-videos banner, 17 folder-videos
 * native, 18 home banner, 19 home native, 20 favourites native. The loaders already hide a slot whose ad failed, so the
 * result is only logged.
 */
class AdCallback(private val kind: Int) : NativeAdCallback {

    /**
     * Any kind outside 16, 17, 18 and 20, including 19, falls to "home native".
     */
    private val slot: String
        get() = when (kind) {
            16 -> "folder videos banner"
            17 -> "folder videos native"
            18 -> "home banner"
            20 -> "favourites native"
            else -> "home native"
        }

    override fun onAdLoaded() {
        Log.d("AdsInformation", "$slot loaded")
    }

    /**
     * Logged at error level with the loader's message; nothing here retries the load.
     */
    override fun onAdFailed(adError: String) {
        Log.e("AdsInformation", "$slot failed: $adError")
    }

    override fun onAdImpression() {
        Log.d("AdsInformation", "$slot impression")
    }
}

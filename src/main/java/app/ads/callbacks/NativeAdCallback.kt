/*
 * Extends the load-result listener with the ad's impression event.
 */
package app.ads.callbacks

import listeners.AdLoadListener

/** Result of a native ad request, plus its impression. */
interface NativeAdCallback : AdLoadListener {
    fun onAdImpression()
}

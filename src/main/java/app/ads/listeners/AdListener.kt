/*
 * Extends load results with a callback for when the ad is dismissed.
 */
package app.ads.listeners

import listeners.AdLoadListener

/** An interstitial request's result, plus the dismissal of the shown ad. */
interface AdListener : AdLoadListener {
    fun onAdDismissed()
}

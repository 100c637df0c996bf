/*
 * Adds a failure callback for a show call that finds no ad ready.
 */
package app.ads.callbacks

import listeners.AdShowListener

/** Events of a full-screen ad that is shown; onAdFailed when there is none to show. */
interface InterstitialEvents : AdShowListener {
    fun onAdFailed(adError: String)
}

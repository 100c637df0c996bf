/*
 * AppDialogs.preload forwards the native ad loader's outcome here when its listener implements
 * this.
 */
package listeners

/** Result of an ad request. */
interface AdLoadListener {
    fun onAdLoaded()

    fun onAdFailed(adError: String)
}

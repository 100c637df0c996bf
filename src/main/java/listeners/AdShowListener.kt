/*
 * Four argument-free callbacks that follow an ad's life after it is shown.
 */
package listeners

/** What happens to an ad once it is on screen. */
interface AdShowListener {
    fun onAdClicked()

    fun onAdClosed()

    fun onAdImpression()

    fun onAdOpened()
}

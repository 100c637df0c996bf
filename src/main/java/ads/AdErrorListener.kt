/*
 * Receives the failure text of an ad request that did not load.
 */
package ads

/** Failure of an ad request. */
interface AdErrorListener {
    fun onAdFailed(adError: String)
}

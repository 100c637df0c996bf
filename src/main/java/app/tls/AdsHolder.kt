/*
 * Holds at most one loaded ad of each type; each paired flag records whether a load of that type
 * is in flight.
 */
package app.tls

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** The full-screen ads shared by every AdsManager / AppOpenManager instance. */
object AdsHolder {
    var appOpenAd: AppOpenAd? = null
    var isAppOpenLoading: Boolean = false
    var interstitialAd: InterstitialAd? = null
    var isInterstitialLoading: Boolean = false
}

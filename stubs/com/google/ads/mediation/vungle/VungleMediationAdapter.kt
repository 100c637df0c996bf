// Stand-in for the Vungle AdMob mediation adapter's VungleMediationAdapter (the adapter and the
// Vungle SDK are not served): only the members app.ads.vungle uses. A failed Vungle load is passed
// to the AdMob load callback.
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

/**
 * Gets the load callback at construction; the library's adapter has a no-argument constructor and
 * gets the callback with each load.
 */
class VungleMediationAdapter(
    @JvmField val mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
) : RewardedAdListener {
    @JvmField
    var vungleFactory: Any = Any()

    @JvmField
    var adConfig: AdConfig = AdConfig()

    @JvmField
    var userId: String? = null

    @JvmField
    var rewardedAd: RewardedAd? = null

    override fun onAdFailedToLoad(baseAd: RewardedAd, adError: VungleError) {
        mediationAdLoadCallback.onFailure(getAdError(adError))
    }

    companion object {
        const val TAG = "VungleMediationAdapter"

        const val VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads"

        @JvmStatic
        fun getAdError(vungleError: VungleError): AdError =
            AdError(vungleError.code, vungleError.errorMessage, VUNGLE_SDK_ERROR_DOMAIN)
    }
}

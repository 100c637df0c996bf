// Stand-in for the Vungle SDK's com.vungle.ads.RewardedAd (Vungle is not served): a load ends in
// the listener's failure callback (no fill).
package com.vungle.ads

import android.content.Context

class RewardedAd(
    @JvmField val context: Context,
    @JvmField val placementId: String,
    @JvmField val adConfig: AdConfig?,
) {
    private var adListener: RewardedAdListener? = null
    private var userId: String? = null

    fun setAdListener(adListener: RewardedAdListener?) {
        this.adListener = adListener
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun load(adMarkup: String?) {
        adListener?.onAdFailedToLoad(this, VungleError(10001, "No fill"))
    }
}

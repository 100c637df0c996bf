// Stand-in for the Vungle SDK's com.vungle.ads.RewardedAdListener (Vungle is not served): only the
// load-failure callback, the one a stand-in load ever reaches.
package com.vungle.ads

interface RewardedAdListener {
    fun onAdFailedToLoad(baseAd: RewardedAd, adError: VungleError)
}

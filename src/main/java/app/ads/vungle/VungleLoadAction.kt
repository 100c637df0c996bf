package app.ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.RewardedAd

/**
 * Queued by VungleAdapterInitializer; builds and loads the rewarded ad once init succeeds, or reports
 * the init error.
 */
class VungleLoadAction(
    @JvmField val adapter: VungleMediationAdapter,
    @JvmField val context: Context,
    @JvmField val placementId: String,
) : AdLoadCallback {

    override fun onInitFailure(
        error: AdError
    ) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        // An init failure is passed on as a load failure; no ad is created.
        adapter.mediationAdLoadCallback.onFailure(error)
    }

    override fun loadAd() {
        val factory = adapter.vungleFactory
        val adConfig = adapter.adConfig
        // Fails here when the adapter has no factory
        factory.javaClass
        adapter.rewardedAd = RewardedAd(context, placementId, adConfig)
        // The listener is set before load so load events reach the adapter.
        adapter.rewardedAd!!.setAdListener(adapter)

        // TextUtils.isEmpty skips both null and "", so the user id is set only when it has text.
        if (!TextUtils.isEmpty(adapter.userId)) {
            adapter.rewardedAd!!
                .setUserId(adapter.userId)
        }

        adapter.rewardedAd!!.load(null)
    }
}

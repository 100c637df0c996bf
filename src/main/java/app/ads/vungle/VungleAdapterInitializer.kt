/*
 * Serialises Vungle SDK start-up for every ad request through the one shared instance. A request
 * arriving after init has finished loads at once. Otherwise the first caller starts init, every
 * caller is queued, and when init answers each queued request is told the outcome in arrival order
 * and the queue is emptied. The COPPA status from the MobileAds request configuration is copied to
 * Vungle just before init.
 */
package app.ads.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One shared listener that starts SDK init once and queues load callbacks until init reports
 * success or error.
 */
class VungleAdapterInitializer : InitializationListener {

    companion object {
        /**
         * Use this instance, not a new one: the queue and the started flag coordinate only the
         * callers that share it.
         */
        @JvmField
        val instance: VungleAdapterInitializer = VungleAdapterInitializer()

        @JvmStatic
        fun applyCoppaStatus(taggedForChildDirectedTreatment: Int) {
            // Any other tag value, such as unspecified, leaves the current COPPA setting
            // untouched.
            if (taggedForChildDirectedTreatment
                == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
            ) {
                VunglePrivacySettings.setCOPPAStatus(false)
            } else if (taggedForChildDirectedTreatment
                == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
            ) {
                VunglePrivacySettings.setCOPPAStatus(true)
            }
        }
    }

    @JvmField
    val initStarted: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val pendingLoads: ArrayList<AdLoadCallback> = ArrayList()

    init {
        //Inject mediation network name and version programmatically
        val integrationName: String = "7.4.2.0".replace('.', '_')
        VungleAds.setIntegrationName(VungleAds.WrapperFramework.admob, integrationName)
    }

    fun initialize(applicationId: String, context: Context, callback: AdLoadCallback) {
        // Already initialized: load at once without queuing.
        if (VungleAds.isInitialized()) {
            callback.loadAd()
            return
        }

        // getAndSet lets only the first caller start init; later callers wait in pendingLoads and
        // are served by onSuccess or onError.
        if (initStarted.getAndSet(true)) {
            pendingLoads.add(callback)
            return
        }

        // COPPA status is taken from the current MobileAds configuration and applied before
        // VungleAds.init is called.
        val configuration: RequestConfiguration = MobileAds.getRequestConfiguration()
        applyCoppaStatus(configuration.getTagForChildDirectedTreatment())

        VungleAds.init(context, applicationId, this)
        // The starting caller is queued after init begins, just like the callers that follow it.
        pendingLoads.add(callback)
    }

    override fun onError(vungleError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(vungleError)
        // Every waiting request gets the same converted AdError.
        for (pendingLoad in pendingLoads) {
            pendingLoad.onInitFailure(error)
        }
        pendingLoads.clear()
        // Resetting the flag lets a later initialize call try again after a failure.
        initStarted.set(false)
    }

    override fun onSuccess() {
        for (pendingLoad in pendingLoads) {
            pendingLoad.loadAd()
        }
        pendingLoads.clear()
        // Later calls take the isInitialized path instead.
        initStarted.set(false)
    }
}

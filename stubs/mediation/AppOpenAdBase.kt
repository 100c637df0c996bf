// Stand-in for the Mintegral AdMob adapter's app-open ad base class (the Mintegral adapter and SDK
// are not served): only what ads.mediation.mbridge.MBridgeAppOpenAdAdapter uses. Nothing here ever
// loads a Mintegral splash ad, so listener stays null and showAd shows nothing.
package mediation

import android.app.Activity
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

abstract class AppOpenAdBase(
    @JvmField val configuration: MediationAppOpenAdConfiguration,
    @JvmField val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
) : MediationAppOpenAd {
    /** The loaded splash ad's listener; target is its MBSplashHandler. */
    class SplashListener(@JvmField val target: Any?)

    @JvmField
    var listener: SplashListener? = null

    val activity: Activity
        get() = configuration.context as Activity
}

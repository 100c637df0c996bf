/*
 * Shows a loaded MBridge splash ad as an app-open ad. showAd builds a new container, adds it to
 * the activity's content view, and passes it with the stored bid token to the splash handler held
 * by the base class's listener.
 */
package ads.mediation.mbridge

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler
import mediation.AppOpenAdBase

class MBridgeAppOpenAdAdapter(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdBase(configuration, callback) {

    @JvmField
    var bidToken: String? = null

    override fun showAd(context: Context) {
        // Without a listener there is no handler to show, so no container is attached.
        val currentListener = listener ?: return

        // The splash ad is shown inside a container attached to the activity's content view
        val splashContainer = RelativeLayout(activity)
        val decorView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
        decorView.addView(splashContainer)

        // bidToken must be set before showAd is called.
        val token = bidToken!!
        (currentListener.target as MBSplashHandler?)
            ?.show(splashContainer, token)
    }
}

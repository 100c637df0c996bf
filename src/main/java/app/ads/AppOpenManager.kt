/*
 * Decides, each time the whole process returns to the foreground, whether to show an app-open ad.
 * Activity callbacks keep currentActivity on the latest started or resumed screen other than the
 * loading screen. onStart reads it and either shows an ad already held in AdsHolder or opens the
 * loading screen, which requests the ad through loadAd; AdsHolder's isAppOpenLoading flag stops a
 * second loading screen while a request is out.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.InterstitialHolder
import app.di2.AppHelper
import app.tls.AdsHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.InterstitialActivity
import config.AdConfig

/**
 * App-open ads: when the app returns to the foreground (not on the splash screens), a free
 * online user gets the InterstitialActivity loading screen, which requests the ad; the ad is
 * shown over the activity the user came back to. A premium or offline user, or openAppAd 0,
 * makes no request.
 */
class AppOpenManager(val application: Application) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    val tag = "AppOpenManager"
    var loadTime: Long = 0L
    /**
     * Null before any screen has started and after the held screen is destroyed; onStart and
     * showAd then do nothing.
     */
    var currentActivity: Activity? = null

    /**
     * Registering here means an instance listens as soon as it exists; both the per-activity and
     * the process-wide callbacks feed this one object.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Called when the app as a whole becomes visible; the EntranceActivity check comes first, so
     * the splash screens never get an app-open ad.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        if (activity is EntranceActivity) {
            return
        }
        if (AdsHolder.isAppOpenLoading) {
            return
        }
        val helper = AppHelper()
        if (AdConfig.openAppAd == 0 || AdConfig.openAppAdId.isEmpty() ||
            helper.preferences.isPremium() || !helper.connectivity.isConnected()
        ) {
            Log.d(tag, "open ad not requested")
            return
        }
        // An ad already held is shown at once instead of opening the loading screen for a new
        // request.
        if (AdsHolder.appOpenAd != null) {
            showAd()
            return
        }
        activity.startActivity(Intent(activity, InterstitialActivity::class.java))
    }

    /** Requests the app-open ad for the loading screen held by holder. */
    fun loadAd(holder: InterstitialHolder) {
        val activity = holder.activity ?: return
        // Raised before the request, so an onStart during the load returns early.
        AdsHolder.isAppOpenLoading = true
        Log.d(tag, "open ad is loading")
        AppOpenAd.load(activity, AdConfig.openAppAdId, AdRequest.Builder().build(), AppOpenLoadCallback(this, holder))
    }

    /** Shows the loaded app-open ad over the current activity. */
    fun showAd() {
        val ad = AdsHolder.appOpenAd ?: return
        val activity = currentActivity ?: return
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    // The loading screen is never the current activity: the ad is shown over the screen beneath it.
    override fun onActivityStarted(activity: Activity) {
        if (activity !is InterstitialActivity) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is InterstitialActivity) currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed screen is the one held, so a screen destroyed after
        // another has started leaves the newer one in place.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}

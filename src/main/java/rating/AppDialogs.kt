/*
 * Starts the exit screen's native ad load ahead of time and shows the rating dialog only when it
 * cannot clash with an earlier one.
 */
package rating

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.callbacks.NativeAdCallback
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.DialogRating
import config.AdConfig
import listeners.AdLoadListener

/**
 * The app's exit and rating dialogs (reached as AppHelper.getDialogs()).
 */
class AppDialogs(val helper: AppHelper) {

    /**
     * Starts loading the exit screen's native ad, so FragmentExit finds it ready. Free users only:
     * the loader refuses for a premium user, with no connection or when the ad is switched off.
     */
    fun preload(activity: Activity, listener: Any?) {
        // The premium and connection states are read once, now, and handed to the loader with the
        // exit ad's id and switch.
        helper.nativeAdLoader.preloadNativeAd(
            activity as? FragmentActivity,
            AdConfig.nativeExitScreenId,
            AdConfig.nativeExitScreen,
            helper.preferences.isPremium(),
            helper.connectivity.isConnected(),
            object : NativeAdCallback {
                // Results reach the caller only if its listener implements AdLoadListener; any
                // other object, or null, hears nothing.
                override fun onAdLoaded() {
                    (listener as? AdLoadListener)?.onAdLoaded()
                }

                // The failure is logged here whether or not a listener is told.
                override fun onAdFailed(adError: String) {
                    Log.d("AppDialogs", "exit native not preloaded: $adError")
                    (listener as? AdLoadListener)?.onAdFailed(adError)
                }

                // Impressions are not passed on; AdLoadListener has no method for them.
                override fun onAdImpression() {}
            }
        )
    }

    /**
     * Shows the rating dialog (DialogRating) with [title] and [message] unless the user has already
     * rated ([rated]). [goodRating] is the least number of stars that leads to the Play Store page.
     */
    fun showRatingDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        rated: Boolean,
        goodRating: Int,
        listener: Any?
    ) {
        // Showing a dialog after the state is saved would throw IllegalStateException, and a
        // finishing activity would lose it anyway.
        if (rated || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return
        }
        // A dialog already under this tag means one is showing, so a second is not stacked on top.
        if (activity.supportFragmentManager.findFragmentByTag(DialogRating.TAG) != null) {
            return
        }
        DialogRating.newInstance(title, message, goodRating)
            .show(activity.supportFragmentManager, DialogRating.TAG)
    }
}

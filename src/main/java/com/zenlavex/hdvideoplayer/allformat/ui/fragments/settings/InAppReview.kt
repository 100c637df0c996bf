/*
 * Gives any fragment a rating action that prefers Play's own review sheet and falls back to the
 * app's rating dialog. The request and the launch are asynchronous Play tasks chained through
 * completion listeners, and onDone is the caller's only signal that the step is over.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di2.AppHelper
import app.tasks.ReviewCompleteListener
import com.google.android.play.core.review.ReviewManagerFactory
import config.AdConfig

/** The rating actions of a screen: `inAppReview().openInAppReview { }`. */
fun Fragment.inAppReview(): InAppReview = InAppReview(this)

class InAppReview(val fragment: Fragment) {

    /**
     * Asks Play for the in-app review flow and launches it; [onDone] runs when it has ended. When Play
     * cannot give one (no Play Store, offline, quota), the app's rating dialog is shown instead.
     */
    fun openInAppReview(onDone: () -> Unit) {
        // Without an attached activity it returns at once, and onDone is never called.
        val activity: FragmentActivity = fragment.activity ?: return
        val manager = ReviewManagerFactory.create(activity)
        // By the time this runs, the activity may be finishing; then neither branch acts and
        // onDone is skipped.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !activity.isFinishing) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                    ReviewCompleteListener(3).onComplete(it)
                    onDone()
                }
            } else if (!activity.isFinishing) {
                val helper = AppHelper()
                helper.getDialogs().showRatingDialog(
                    activity,
                    AdConfig.giveUsRateText,
                    AdConfig.rateMessageText,
                    false,
                    helper.getRemoteSettings().getRatingValue(),
                    null
                )
                onDone()
            }
        }
    }
}

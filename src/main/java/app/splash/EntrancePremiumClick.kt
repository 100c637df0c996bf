/*
 * Handles the clicks on the premium screen, with the mode selecting the button. Mode 0 closes the
 * screen, mode 1 starts the yearly subscription purchase, and modes 2 and 3 open the privacy
 * policy and terms of use pages. Any other mode opens the store's subscription management page for
 * this app. Link failures are caught and logged rather than thrown, so a device with no handler
 * for the URL leaves the screen as it was.
 */
package app.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.purchase.BillingPurchaseLauncher
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrancePremium
import logging.ErrorLogger
import app.callbacks.PurchaseCallback

class EntrancePremiumClick(
    val premium: FragmentEntrancePremium,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Closing leads to onboarding while showFirstScreenVideoPlayer is true or unset;
                // once onboarding has cleared it, MainActivity starts instead. If the host is not
                // an EntranceActivity, the as? cast yields null and the click does nothing.
                if (premium.container.preferences.prefs.getBoolean("showFirstScreenVideoPlayer", true)) {
                    premium.navigateToWhenCreated(R.id.fragmentEntrancePremium, R.id.action_premium_to_onboarding)
                } else {
                    premium.activity.let { activity ->
                        (activity as? EntranceActivity)?.let { entrance ->
                            entrance.startActivity(Intent(entrance, MainActivity::class.java))
                            entrance.finish()
                        }
                    }
                }
            }
            1 -> {
                val fragment = premium
                (fragment.container.billingLazy.value as BillingPurchaseLauncher).launchBillingFlow(
                    fragment.activity,
                    "product_id_yearly",
                    "plan-id-yearly",
                    PurchaseCallback(fragment, 4)
                )
            }
            2 -> {
                premium.activity.let { activity ->
                    val privacyPolicyString = premium.getString(R.string.url_privacy_policy)
                    // A detached fragment has no activity, so the link is not opened. Any
                    // exception from startActivity, such as ActivityNotFoundException when nothing
                    // handles the URL, is logged.
                    if (activity != null) {
                        try {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(privacyPolicyString)
                                )
                            )
                        } catch (e: Exception) {
                            ErrorLogger.logError("privacyPolicy", e)
                        }
                    }
                }
            }
            3 -> {
                premium.activity.let { activity ->
                    val termsOfUseString = premium.getString(R.string.url_terms_of_use)
                    if (activity != null) {
                        try {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(termsOfUseString)
                                )
                            )
                        } catch (e: Exception) {
                            ErrorLogger.logError("privacyPolicy", e)
                        }
                    }
                }
            }
            else -> {
                premium.activity?.let { activity ->
                    try {
                        // The URL carries the app's own package name, so the store opens the
                        // subscription page for this app. Only ActivityNotFoundException is caught
                        // here, unlike the two links above.
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        ErrorLogger.logError("openSubscriptions", e)
                    }
                }
            }
        }
    }
}

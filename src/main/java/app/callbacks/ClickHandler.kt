/*
 * Handles clicks on a FragmentPremium, with the kind choosing among navigating to the player,
 * selecting a plan, opening external pages or starting a purchase. The plan buttons, kinds 1 to 3,
 * store themeMode on the fragment and redraw its backgrounds. The purchase branch, any other kind
 * above 6 or below 0, reads that same themeMode to choose the product and plan. The purchase
 * therefore uses whichever plan was tapped last.
 */
package app.callbacks

import logging.ErrorLogger

import androidx.core.view.isGone

import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPremium

class ClickHandler(val target: FragmentPremium, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> target.navigateTo(R.id.playerFragment)
            1 -> {
                // themeMode 0 is the only mode that shows trialNoteText.
                target.themeMode = 0
                target.updateBackgrounds()
                target.binding.trialNoteText.isGone = false
            }
            2 -> {
                // Kinds 2 and 3 select modes 1 and 2, so they hide the trial note and then redraw.
                target.binding.trialNoteText.isGone = true
                target.themeMode = 1
                target.updateBackgrounds()
            }
            3 -> {
                target.binding.trialNoteText.isGone = true
                target.themeMode = 2
                target.updateBackgrounds()
            }
            4 -> {
                val activity = target.activity
                // The address comes from a string resource and is opened with a VIEW intent. Any
                // Exception, such as no app able to handle it, is logged instead of escaping the
                // click. When the fragment has no activity, nothing happens.
                val url = target.getString(R.string.url_privacy_policy)
                if (activity != null) {
                    try {
                        activity.startActivity(
                            android.content.Intent(
                                "android.intent.action.VIEW",
                                android.net.Uri.parse(url)
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.log("privacyPolicy", e)
                    }
                }
            }
            5 -> {
                val activity = target.activity
                // This follows the same flow as kind 4, using the terms-of-use string resource.
                val url = target.getString(R.string.url_terms_of_use)
                if (activity != null) {
                    try {
                        activity.startActivity(
                            android.content.Intent(
                                "android.intent.action.VIEW",
                                android.net.Uri.parse(url)
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.log("privacyPolicy", e)
                    }
                }
            }
            6 -> {
                val activity = target.activity
                if (activity != null) {
                    try {
                        // The address is a fixed prefix followed by this app's package name. Only
                        // ActivityNotFoundException is caught here, unlike in kinds 4 and 5.
                        activity.startActivity(
                            android.content.Intent(
                                "android.intent.action.VIEW",
                                android.net.Uri.parse(
                                    "https://play.google.com/store/account/subscriptions?package=" +
                                            activity.packageName
                                )
                            )
                        )
                    } catch (e: android.content.ActivityNotFoundException) {
                        ErrorLogger.log("openSubscriptions", e)
                    }
                }
            }
            else -> {
                // themeMode 0 buys the yearly product and plan ids, 1 the monthly and 2 the
                // weekly. Any other value starts no purchase.
                when (target.themeMode) {
                    0 -> target.launchPurchase("product_id_yearly", "plan-id-yearly")
                    1 -> target.launchPurchase("product_id_monthly", "plan-id-monthly")
                    2 -> target.launchPurchase("product_id_weekly", "plan-id-weekly")
                }
            }
        }
    }
}

/*
 * Handles clicks on settings rows. Each listener is bound to one action number, which picks one of
 * six responses: showing the language or playback speed dialog, moving to the help, subscription
 * or privacy policy screen through the fragment's navigateTo, or opening a Play Store page in
 * another app. External pages are opened with ACTION_VIEW intents, and their failures are logged
 * through ErrorLogger instead of crashing.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentSetting
import logging.ErrorLogger

class SettingClickListener(
    val setting: FragmentSetting,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The isAdded check keeps a second tap from showing the same dialog fragment while
                // it is still attached, which FragmentManager would reject with an
                // IllegalStateException.
                if (!setting.languageDialog.value.isAdded) {
                    setting.languageDialog.value.show(setting.childFragmentManager, "language Fragment Setting")
                }
            }
            1 -> {
                setting.navigateTo(R.id.media_fragment, R.id.action_settingsFragment_to_helpFragment)
            }
            2 -> {
                val fragmentSetting = setting
                // Premium users are sent to the Play Store subscriptions page for this package;
                // everyone else goes to the in-app subscription screen.
                if (fragmentSetting.appConfig().preferences().isPremium()) {
                    val activity = fragmentSetting.activity
                    if (activity != null) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")
                            }
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ErrorLogger.log("openSubscriptions", e)
                        }
                    }
                } else {
                    fragmentSetting.navigateTo(R.id.media_fragment, R.id.action_settingsFragment_to_subscriptionFragment)
                }
            }
            3 -> {
                // With no attached activity the click is ignored. The activity is read again below
                // through a safe call, so startActivity is skipped if it has since become null.
                val appPackageName = setting.activity?.packageName ?: return
                try {
                    setting.activity?.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        }
                    )
                } catch (e: Exception) {
                    // Unlike the subscription branch, this one catches and logs any Exception.
                    ErrorLogger.log("rateUs", e)
                }
            }
            4 -> {
                // Offline, the policy opens in-app. Otherwise the URL in privacy_policy_api_call is
                // opened externally.
                if (!setting.appConfig().networkHelper().isConnected()) {
                    setting.navigateTo(R.id.media_fragment, R.id.action_settingsFragment_to_privacyPolicyFragment)
                } else {
                    val activity = setting.activity
                    val policyUrl = setting.getString(R.string.privacy_policy_api_call)
                    if (activity != null) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(policyUrl)
                            }
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            ErrorLogger.log("privacyPolicy", e)
                        }
                    }
                }
            }
            else -> {
                // Reached by every action outside 0 to 4. This dialog is shown through
                // parentFragmentManager, while the language dialog uses childFragmentManager; the
                // isAdded guard works the same way.
                if (!setting.playbackSpeedDialog.value.isAdded) {
                    setting.playbackSpeedDialog.value.show(setting.parentFragmentManager, "Setting Playback Speed ")
                }
            }
        }
    }
}

/*
 * Runs one of three actions for the language screen, picked by mode. Mode 0 builds the screen's
 * LanguageAdapter, mode 1 fills the ad placeholder and may preload the onboarding native ad, and
 * any other mode saves the chosen language, navigates on and shows an interstitial. Only mode 0
 * returns something useful; the other modes return Unit, so callers of those modes can ignore the
 * result.
 */
package app.splash

import adapters.LanguageAdapter
import android.util.Log
import android.view.View
import app.media.support.NoOpAdCallback
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceLanguage
import config.AdConfig
import logging.ErrorLogger

class EntranceLanguageAction(
    val fragment: FragmentEntranceLanguage,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return LanguageAdapter(fragment)
            }
            1 -> {
                val type = NativeType.MEDIUM
                // Show the preloaded native ad when there is one, otherwise load one for this screen
                if (null != fragment.container.nativeAdLoader.adUnitId) {
                    // When the fragment is no longer added, the preloaded ad is not shown, and
                    // nothing is loaded in its place either.
                    if (fragment.isAdded) {
                        fragment.container.nativeAdLoader.showNativeAd(
                            fragment.activity,
                            fragment.binding.adsPlaceHolder,
                            type
                        )
                    }
                } else {
                    fragment.container.bannerAdLoader.loadAndShowNativeAd(
                        fragment.activity,
                        fragment.binding.adsPlaceHolder,
                        AdConfig.nativeLanguageId,
                        AdConfig.nativeLanguage,
                        fragment.container.preferences.isPremium(),
                        fragment.container.connectivity.isConnected(),
                        type,
                        NoOpAdCallback(5)
                    )
                }
                // The onboarding ad is preloaded only while showFirstScreenVideoPlayer is true or
                // unset. The onboarding screen clears this flag once onboarding is left, so later
                // runs skip the preload.
                if (fragment.container.preferences.prefs.getBoolean("showFirstScreenVideoPlayer", true)) {
                    Log.d("AdsInformation", "Call Admob Native")
                    fragment.container.nativeAdLazy.value.preloadNativeAd(
                        fragment.activity,
                        AdConfig.nativeOnboardId,
                        AdConfig.nativeOnboard,
                        fragment.container.preferences.isPremium(),
                        fragment.container.connectivity.isConnected(),
                        NoOpAdCallback(6)
                    )
                }
            }
            else -> {
                fragment.binding.recyclerView.visibility = View.VISIBLE
                fragment.binding.btnContinue.visibility = View.GONE
                val selectedLanguage = fragment.selectedLanguage
                // With no selection nothing is saved and the flow still continues; otherwise the
                // code and the name go into preferences as two separately applied edits.
                if (selectedLanguage != null) {
                    val editor = fragment.container.preferences.prefs.edit()
                    editor.putString("selectedLanguageCodeVideoPlayer", selectedLanguage.code)
                    editor.apply()
                    val editor2 = fragment.container.preferences.prefs.edit()
                    editor2.putString("selectedLanguageNameVideoPlayer", selectedLanguage.name)
                    editor2.apply()
                }
                ErrorLogger.logEvent("language_getsarted")
                // The premium screen comes next only when the remote premiumSplash value is
                // exactly 1 and the user is not premium; otherwise the flow goes straight to
                // onboarding.
                if (AdConfig.premiumSplash == 1 && !fragment.container.preferences.isPremium()) {
                    fragment.navigateToWhenCreated(R.id.fragmentEntranceLanguage, R.id.action_language_to_premium)
                } else {
                    fragment.navigateToWhenCreated(R.id.fragmentEntranceLanguage, R.id.action_language_to_onboarding)
                }
                fragment.container.adsManager.showAd(fragment.requireActivity(), NoOpAdCallback(7))
            }
        }
        return Unit
    }
}

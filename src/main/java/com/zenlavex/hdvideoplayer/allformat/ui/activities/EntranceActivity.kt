/*
 * Opening screen: it installs the splash screen, draws edge to edge, then builds the entrance
 * navigation graph. The start screen comes from the stored boolean "showFirstScreenVideoPlayer",
 * which is true when unset. It also stops the back key, logs a notification-click event on resume
 * when the launch intent carries the matching extra, and can copy localized strings into the
 * shared AdConfig fields.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities

import config.AdConfig
import logging.ErrorLogger
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.base.BaseActivity
import app.ui.binding.FragmentHostBinding

class EntranceActivity : BaseActivity<FragmentHostBinding>(R.layout.activity_entrance) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate so it can take over the
        // launch theme.
        installSplashScreen()
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        // The listener returns the insets unchanged, so this root view adds no inset padding of
        // its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, windowInsets ->
            windowInsets
        }

        // Initializes the ads manager
        preferenceHolder.getAdsManager()

        window.statusBarColor = ContextCompat.getColor(this, R.color.color_9)

        // The cast throws if the container holds anything other than a NavHostFragment.
        val entranceNavigationHost = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        val entranceNavController = entranceNavigationHost.navController
        val inflater = entranceNavController.navInflater
        val navGraph = inflater.inflate(R.navigation.entrance_nav)
        val firstScreenVideoPlayer = preferenceHolder.preferencesController.preferences
            .getBoolean("showFirstScreenVideoPlayer", true)

        // Example: a fresh install has no stored value and reads true, so it starts on
        // first_screen_fragment. Once the preference is false, first_screen_fragment_two is the
        // start.
        if (firstScreenVideoPlayer) {
            navGraph.setStartDestination(R.id.first_screen_fragment)
        } else {
            navGraph.setStartDestination(R.id.first_screen_fragment_two)
        }
        // The graph is applied only after its start destination is set, so navigation opens on the
        // chosen screen.
        entranceNavController.setGraph(navGraph, null)
    }
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Reads each text from the current locale's resources into a static AdConfig field. Later
     * readers of AdConfig see the strings of the locale that was active when this ran.
     */
    fun setLocalizedStrings() {
        AdConfig.permissionText = this.getString(R.string.str_permission)
        AdConfig.allowText = this.getString(R.string.allow)
        AdConfig.notAllowText = this.getString(R.string.not_allow)
        AdConfig.giveUsRateText = this.getString(R.string.str_give_us_a_rate)
        AdConfig.submitLaterText = this.getString(R.string.str_sumit_later)
        AdConfig.otherVideoPlayerText = this.getString(R.string.app_other_video_player)
        AdConfig.shareWithFriendsText = this.getString(R.string.share_with_friends)
        AdConfig.shareText = this.getString(R.string.share_text)
        AdConfig.shareSubjectText = this.getString(R.string.share_subject)
        AdConfig.sendUsText = this.getString(R.string.send_us)
        AdConfig.rateUsText = this.getString(R.string.str_rate_us)
        AdConfig.submitText = this.getString(R.string.str_submit)
        AdConfig.privacyPolicyText = this.getString(R.string.app_privacy_policy)
        AdConfig.addSubtractsText = this.getString(R.string.str_add_subtracts)
        AdConfig.adTitleText = this.getString(R.string.adtitle)
    }



    /**
     * Back is reported as not handled and never reaches super, while every other key takes the
     * default path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Prevent navigation back
                false
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }




    override fun onResume() {
        super.onResume()
        // The extra must be present and equal this exact string, checked against the intent that
        // started the activity on each resume.
        if ((intent.hasExtra("notify") && ((intent.getStringExtra("notify")) == "notification Click"))) {
            ErrorLogger.logEvent("VIDEO_NOTIFICATION_CLICKED")
            Log.d("chapak", "onResume: notify")
        }

    }



}

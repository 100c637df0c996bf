/*
 * Builds the settings list: picture-in-picture, theme, language, playback speed, repeat, premium,
 * share, feedback, about, rate and privacy rows. onFirstViewCreated sets the click handlers, the
 * stored language name and the repeat state. onViewReady sets the state that other screens can
 * change: the speed icon, the PiP switch and captions, the theme caption and the premium row's
 * visibility. Every setting is read directly from host preferences by key strings that other
 * screens also write.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.callbacks.CheckedChangeHandler
import app.callbacks.PlaybackDrawableUpdater
import app.callbacks.SettingClickListener
import app.ui.dialogs.LanguageDialog
import app.ui.dialogs.PlaybackSpeedDialog2
import logging.ErrorLogger
import app.ui.binding.SwitchSettingsBinding
import click.setThrottledClickListener
import com.zenlavex.hdvideoplayer.allformat.BuildConfig
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

class FragmentSetting : BaseBindingFragment<SwitchSettingsBinding>(R.layout.fragment_setting) {
    /**
     * The language sheet (SettingClickListener 0), built on first use and reused.
     */
    val languageDialog = lazy { LanguageDialog() }
    /**
     * The default playback speed sheet (SettingClickListener 5); choosing a speed updates the row's icon.
     */
    val playbackSpeedDialog = lazy { PlaybackSpeedDialog2(PlaybackDrawableUpdater(this)) }
    /**
     * Navigates to the language screen with FROM_SPLASH set to false, the same bundle the premium,
     * feedback and about rows pass.
     */
    val openLanguageScreen = {
        navigateTo(
            R.id.languageFragment,
            bundleOf(
                BundleKeys.FROM_SPLASH to false
            )
        )
    }


    override fun onViewReady() {
        updatePlaybackIcon()
        // If the change listener below is already attached from an earlier call, this assignment
        // fires it and writes the same value back.
        binding.vToggled.isChecked = appConfig().preferences().isPipEnabled()
        // Each caption describes what a tap would do: when PiP is on, the row offers to disable
        // it.
        if (hostActivity().preferences().isPipEnabled()) {
            binding.detailText.text = getString(R.string.disable_picture_in_picture)
            binding.subtitleText.text = getString(R.string.you_can_not_use_floating_window_if_it_is_enabled)
        } else {
            binding.detailText.text = getString(R.string.enable_picture_in_picture)
            binding.subtitleText.text = getString(R.string.you_can_use_floating_window)
        }

        // Same key and 0/1/2 values that FragmentTheme writes and MainApplication applies (0 light,
        // 1 dark, 2 follow the system). Any other value leaves the caption unchanged.
        when (hostActivity().preferences().prefs.getInt("IsDarkModeEnable", 0)) {
            0 -> {
                binding.captionText.text = getString(R.string.light_theme_mode)
            }

            1 -> {
                binding.captionText.text = getString(R.string.dark_theme_mode)
            }

            2 -> {
                binding.captionText.text = getString(R.string.default_theme_mode)
            }
        }

        // Runs once the fragment is resumed; premiumRow is hidden for premium users.
        launchWhenResumed {
            binding.premiumRow.visibility =
                if (hostActivity().billing.value.isPremium()) View.GONE else View.VISIBLE
        }

        // Saves the new value first, then swaps the captions to the same pair of texts the initial
        // state above uses.
        binding.switchControl.setOnCheckedChangeListener { _, isChecked ->
            appConfig().preferences().setPipEnabled(isChecked)

            if (isChecked) {
                binding.detailText.text = getString(R.string.disable_picture_in_picture)
                binding.subtitleText.text = getString(R.string.you_can_not_use_floating_window_if_it_is_enabled)
            } else {
                binding.detailText.text = getString(R.string.enable_picture_in_picture)
                binding.subtitleText.text = getString(R.string.you_can_use_floating_window)
            }
        }
        // Marks this screen as state 2 while it is shown; onPause resets it to 0.
        hostActivity().preferences().setScreenState(2)
    }

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent("home_setting")

        // Falls back to "English" both when the key is missing and when getString returns null.
        binding.languageName.text =
            hostActivity().preferences().prefs.getString("selectedLanguageNameVideoPlayer", "English") ?: "English"

        // Opens the premium screen. This is the same view that onViewReady hides for premium
        // users.
        binding.premiumView.setOnClickListener {
            navigateTo(
                R.id.fragmentPremium,
                bundleOf(
                    BundleKeys.FROM_SPLASH to false
                )
            )
        }
        // Only toasts the build's version name.
        binding.appVersionRow.setOnClickListener {
            val version = BuildConfig.VERSION_NAME
            "App Version: $version".showToastText()
        }

        // isAdded guards against a tap arriving after the fragment is detached, when startActivity
        // would throw.
        binding.shareClick.setThrottledClickListener(action = {
            if (isAdded) {
                try {
                    val shareText = """
                         """.trimIndent()
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Check out this app: ${AppConstants.APP_SHARE_LINK}"
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Check out this app: ${AppConstants.APP_SHARE_LINK}\n\n$shareText"
                        )
                        type = "text/plain"
                    }

                    val shareChooser = Intent.createChooser(shareIntent, "Share")
                    // Any exception from building or starting the chooser is shown as a toast of
                    // its localized message; if the message is null, nothing is shown.
                    shareChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(shareChooser)
                } catch (e: Exception) {
                    e.localizedMessage?.showToastText()
                }

            }
        })
        binding.feedbackClick.setThrottledClickListener(action = { navigateTo(R.id.inAppFragment, bundleOf(BundleKeys.FROM_SPLASH to false)) })

        binding.aboutUsRow.setOnClickListener {
            navigateTo(R.id.fragmentAboutUs, bundleOf(BundleKeys.FROM_SPLASH to false))
        }

        binding.rateUsRow.setOnClickListener {
            // Empty completion callback: the result of the review flow is ignored.
            inAppReview().openInAppReview {
            }
        }

        binding.privacyPolicyRow.setOnClickListener {
            navigateTo(R.id.fragmentPrivacyPolicy)
        }

        binding.languageRow.setOnClickListener {
            openLanguageScreen()
        }
        // vDivider2 is the theme row. FragmentTheme returns here when navigating up.
        binding.vDivider2.setOnClickListener { navigateTo(R.id.fragmentTheme) }
        // vViews is the default playback speed row.
        binding.vViews.setOnClickListener(SettingClickListener(this, 5))
        binding.rlBackup.setOnClickListener(SettingClickListener(this, 1))
        // Restored before the listener is attached, so setting it does not call
        // CheckedChangeHandler.
        binding.repeatSwitch.isChecked = appConfig().preferences().prefs.getBoolean("videoRepeatVideoPlayer", false)
        binding.repeatSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))

    }

    override fun onHomeSelected() = Unit


    /**
     * Resets the screen state before the base class handles the pause.
     */
    override fun onPause() {
        hostActivity().preferences().setScreenState(0)
        super.onPause()
    }


    /**
     * Compares the stored speed exactly against six values. Any other speed, such as 1.5f, leaves
     * the icon unchanged. An unset key defaults to 1.0f, which maps to ic_speed_img_5.
     */
    fun updatePlaybackIcon() {
        val currentSpeed = hostActivity().preferences().prefs.getFloat("playbackSpeedPlayer", 1.0f)
        when (currentSpeed) {
            1.0f -> binding.speedIcon.setImageResource(R.drawable.ic_speed_img_5)
            2.0f -> binding.speedIcon.setImageResource(R.drawable.ic_speed_img_4)
            2.5f -> binding.speedIcon.setImageResource(R.drawable.ic_speed_img_3)
            3.0f -> binding.speedIcon.setImageResource(R.drawable.ic_speed_img_2)
            3.5f -> binding.speedIcon.setImageResource(R.drawable.ic_speed_img_1)
            4.0f -> binding.speedIcon.setImageResource(R.drawable.ic_speed_img)
        }
    }
}

/*
 * Views of fragment_setting that SwitchSettingsBinding has no field for, by their pinned ids: the PiP
 * row's title (slot 43) and subtitle (slot 44), the theme row's caption (slot 21), the speed row's
 * icon (slot 14), the repeat switch (slot 46) and the app version, feedback and about-us rows.
 */
private val SwitchSettingsBinding.detailText: TextView get() = root.findViewById<TextView>(R.id.v_setting_43)!!
/**
 * Each getter looks the view up again on every access, and the !! throws if the id is missing from
 * the inflated layout.
 */
private val SwitchSettingsBinding.subtitleText: TextView get() = root.findViewById<TextView>(R.id.v_setting_44)!!
private val SwitchSettingsBinding.captionText: TextView get() = root.findViewById<TextView>(R.id.v_setting_21)!!
private val SwitchSettingsBinding.speedIcon: ImageView get() = root.findViewById<ImageView>(R.id.v_setting_14)!!
private val SwitchSettingsBinding.repeatSwitch: CompoundButton get() = root.findViewById<CompoundButton>(R.id.v_setting_46)!!
private val SwitchSettingsBinding.appVersionRow: View get() = root.findViewById<View>(R.id.setting_app_version_row)!!
private val SwitchSettingsBinding.feedbackClick: View get() = root.findViewById<View>(R.id.setting_feedback_row)!!
private val SwitchSettingsBinding.aboutUsRow: View get() = root.findViewById<View>(R.id.setting_about_us_row)!!

/* The rows under the names this screen gives them. */
private val SwitchSettingsBinding.premiumRow get() = vCard
private val SwitchSettingsBinding.switchControl get() = vToggled
private val SwitchSettingsBinding.languageName get() = tvName
private val SwitchSettingsBinding.premiumView get() = vCard
private val SwitchSettingsBinding.shareClick get() = rlAdded
private val SwitchSettingsBinding.rateUsRow get() = rlOrder
private val SwitchSettingsBinding.privacyPolicyRow get() = vDivider1
private val SwitchSettingsBinding.languageRow get() = rvItems

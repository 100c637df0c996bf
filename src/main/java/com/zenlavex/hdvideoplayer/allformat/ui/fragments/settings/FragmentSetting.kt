package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import analytics.ErrorLogger
import app.ui.binding.SwitchSettingsBinding
import click.setThrottledClickListener
import com.zenlavex.hdvideoplayer.allformat.BuildConfig
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

class FragmentSetting : BaseBindingFragment<SwitchSettingsBinding>(R.layout.switch_settings) {
    /**
     * Built on first use and reused, so every in-app navigation gets the same FROM_SPLASH=false
     * bundle.
     */
    val lazyFirst = lazy { bundleOf(BundleKeys.FROM_SPLASH to false) }
    /**
     * Lazily holds a navigation lambda; it is invoked as lazySecond.value().
     */
    val lazySecond = lazy { { navigateTo(R.id.inAppFragment, lazyFirst.value) } }
    val navigationListener = {
        navigateTo(
            R.id.languageFragment,
            bundleOf(
                BundleKeys.FROM_SPLASH to false
            )
        )
    }


    override fun onViewReady() {
        updatePlaybackIcon()
        if (hostActivity().preferences().isPipEnabled()) {
            binding.detailText.text = getString(R.string.disable_picture_in_picture)
            binding.subtitleText.text = getString(R.string.you_can_not_use_floating_window_if_it_is_enabled)
        } else {
            binding.detailText.text = getString(R.string.enable_picture_in_picture)
            binding.subtitleText.text = getString(R.string.you_can_use_floating_window)
        }

        // Same key and 0/1/2 values that FragmentTheme writes. Any other value leaves the caption
        // unchanged.
        when (hostActivity().preferences().prefs.getInt("IsDarkModeEnable", 0)) {
            0 -> {
                binding.captionText.text = getString(R.string.default_theme_mode)
            }

            1 -> {
                binding.captionText.text = getString(R.string.light_theme_mode)
            }

            2 -> {
                binding.captionText.text = getString(R.string.dark_theme_mode)
            }
        }

        // Runs once the fragment is resumed; eighthLayout is hidden for premium users.
        launchWhenResumed {
            binding.eighthLayout.visibility =
                if (hostActivity().billing.value.isPremium()) View.GONE else View.VISIBLE
        }

        // Uses the same strings as the stored-PiP branch above, so the text follows the switch as
        // it is toggled.
        binding.switchControl.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                binding.detailText.text = getString(R.string.disable_picture_in_picture)
                binding.subtitleText.text = getString(R.string.you_can_not_use_floating_window_if_it_is_enabled)
            } else {
                binding.detailText.text = getString(R.string.enable_picture_in_picture)
                binding.subtitleText.text = getString(R.string.you_can_use_floating_window)
            }
        }
        // Marks the settings screen as current while visible; onPause resets it to 0.
        hostActivity().preferences().setScreenState(2)
    }

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent("home_setting")

        // "English" covers both an absent key and a stored null.
        binding.titleText.text =
            hostActivity().preferences().prefs.getString("selectedLanguageNameVideoPlayer", "English") ?: "English"

        binding.premiumView.setOnClickListener {
            navigateTo(
                R.id.fragmentPremium,
                bundleOf(
                    BundleKeys.FROM_SPLASH to false
                )
            )
        }
        binding.seventhLayout.setOnClickListener {
            val version = BuildConfig.VERSION_NAME
            "App Version: $version".showToastText()
        }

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
                    // Lets the chooser start even from a context without an activity task.
                    shareChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(shareChooser)
                } catch (e: Exception) {
                    // For example, no app handling the intent; a null message shows no toast.
                    e.localizedMessage?.showToastText()
                }

            }
        })
        binding.feedbackClick.setThrottledClickListener(action = { lazySecond.value() })

        binding.cardView.setOnClickListener {
            navigateTo(R.id.fragmentAboutUs, bundleOf(BundleKeys.FROM_SPLASH to false))
        }

        binding.firstLayout.setOnClickListener {
            category().openInAppReview {
            }
        }

        binding.fifthLayout.setOnClickListener {
            navigateTo(R.id.fragmentPrivacyPolicy)
        }

        binding.secondLayout.setOnClickListener {
            navigationListener()
        }

    }

    override fun onHomeSelected() = Unit


    override fun onPause() {
        // Cleared before super.onPause() so the state is reset as soon as the screen loses focus.
        hostActivity().preferences().setScreenState(0)
        super.onPause()
    }


    fun updatePlaybackIcon() {
        val currentSpeed = hostActivity().preferences().prefs.getFloat("playbackSpeedPlayer", 1.0f)
        // Exact float match on the stored speed (default 1.0f when unset). Speeds outside this
        // list, e.g. 1.5f, leave the icon unchanged.
        when (currentSpeed) {
            1.0f -> binding.imageView.setImageResource(R.drawable.ic_speed_img_5)
            2.0f -> binding.imageView.setImageResource(R.drawable.ic_speed_img_4)
            2.5f -> binding.imageView.setImageResource(R.drawable.ic_speed_img_3)
            3.0f -> binding.imageView.setImageResource(R.drawable.ic_speed_img_2)
            3.5f -> binding.imageView.setImageResource(R.drawable.ic_speed_img_1)
            4.0f -> binding.imageView.setImageResource(R.drawable.ic_speed_img)
        }
    }
}

/*
 * Splash screen that logs a start event and applies localized strings on the host activity. Online
 * free users then see a consent dialog, and everyone else goes straight to loadAds, which requests
 * a medium-rectangle banner and a splash interstitial. After loading, premium users get navigation
 * after a fixed 2000 ms, and free users hand control to a remote config check. While the fragment
 * is resumed, adsRunnable is posted to a main-thread handler with pendingCount reset to zero, and
 * it is removed in onStop. The flags, handler and counter are @JvmField, so they are exposed as
 * plain fields with no accessors.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import app.ads.AdsManager
import ui.permissions.BaseBindingFragment
import app.callbacks.ScreenCallback
import com.google.android.gms.ads.AdSize
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import config.AdConfig
import app.ui.binding.FrameHostBinding
import tasks.DialogBuilder
import app.holder.EntranceConsentListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.media.support.NoOpAdCallback
import app.splash.AdCheckRunnable
import app.splash.EntranceAdListener
import app.splash.EntranceNavigation

class FragmentEntrance :
    BaseBindingFragment<FrameHostBinding>(R.layout.fragment_entrance)
{

    /**
     * Created on first access of value, so no AdsManager exists until loadAds reaches the banner
     * call while the fragment is added.
     */
    val adsManager = lazy { AdsManager() }

    @JvmField
    var isNavigating = false
    @JvmField
    var adShown = false
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Reset to 0 on every resume before adsRunnable is posted, so each resume starts counting
     * fresh.
     */
    @JvmField
    var pendingCount: Int = 0
    val consentLogTag = "consentlog"
    /**
     * The same instance is posted in onResume and removed in onStop; removeCallbacks only matches
     * this exact object.
     */
    @JvmField
    val adsRunnable = AdCheckRunnable(this, 0)

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent("splash_st")
        (activity as EntranceActivity).setLocalizedStrings()
        // Online free users go through the consent dialog before ads are loaded
        if (appConfig().networkHelper().isConnected() && !appConfig().preferences().isPremium()) {
            // Dispatchers.Main dispatches the block, so the dialog is shown on a later main-thread
            // turn rather than inside onFirstViewCreated.
            CoroutineScope(Dispatchers.Main).launch {
                val  activity = activity as EntranceActivity
                val dialog = DialogBuilder(activity, 21)
                dialog.show(
                    EntranceConsentListener(
                        1,
                        this@FragmentEntrance,
                        dialog
                    )
                )
            }
        } else {
            // Premium or offline users skip the dialog; the ad calls in loadAds still receive the
            // live premium and connectivity flags.
            loadAds()
        }

    }
    override fun onViewReady() {}
    override fun onResume() {
        super.onResume()
        pendingCount = 0
        handler.post(adsRunnable)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(adsRunnable)
    }

    override fun onHomeSelected() {}
    override fun navigateUp() {}

    fun loadAds() {

        // The banner needs an attached fragment for binding and getString. The interstitial
        // request below is made either way.
        if (isAdded) {
            adsManager.value.loadBanner(
                activity, binding.adsBannerPlaceHolder,
                getString(R.string.admob_banner),
                AdConfig.bannerSplash,
                appConfig().preferences().isPremium(),
                appConfig().networkHelper().isConnected(),
                CollapsiblePositionType.NONE,
                AdSize.MEDIUM_RECTANGLE,
                EntranceAdListener(this, 0)
            )
        }

        // The loader is given the premium and connectivity state and decides itself; this fragment
        // does not skip the call for premium users.
        appConfig().adsLoader().loadInterstitial(
            activity,
            AdConfig.interSplashId,
            AdConfig.interSplash,
            appConfig().preferences().isPremium(),
            appConfig().networkHelper().isConnected(),
            EntranceAdListener(this, 2)
        )


        // Premium users wait a fixed 2000 ms. For free users, the timing is left to the callback
        // passed to the remote config check.
        if (appConfig().preferences().isPremium()) {
            scheduleNavigation(2000)
        } else {
            appConfig().remoteConfig.value.checkRemoteConfig(ScreenCallback(this, 1))
        }
    }

    /**
     * Binds a NoOpAdCallback to the ads loader for the activity, then runs EntranceNavigation
     * after delay milliseconds through runDelayed. requireActivity throws if the fragment is
     * detached when this is called.
     */
    fun scheduleNavigation(delay: Long) {
        appConfig().adsLoader().bindListener(requireActivity(), NoOpAdCallback(4))
        runDelayed(delay, EntranceNavigation(this, 0))
    }
}

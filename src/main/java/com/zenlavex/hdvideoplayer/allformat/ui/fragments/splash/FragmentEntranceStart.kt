/*
 * Start-up splash with the same flow as the other entrance screen, in which online free users see
 * a consent dialog and everyone else loads ads directly. Here the dialog is shown inline rather
 * than from a coroutine. After loading, premium users move on through launchWhenResumed instead of
 * a fixed delay, and free users wait on the remote config callback. startRunnable is posted on
 * each resume with pendingCount reset and removed on stop, using the main-thread handler.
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
import app.ui.binding.ImageFilterBinding
import tasks.DialogBuilder
import app.holder.TaggedHolder
import logging.ErrorLogger
import app.media.support.NoOpAdCallback
import app.splash.AdCheckStartRunnable
import app.splash.EntranceStartAdListener
import app.splash.FragmentActionRunner

class FragmentEntranceStart :
    BaseBindingFragment<ImageFilterBinding>(R.layout.fragment_entrance_start){
    /**
     * Lazy, so the manager is only built when loadAds reaches the banner request with the fragment
     * added.
     */
    val adsManager = lazy { AdsManager() }

    @JvmField
    var isNavigating = false
    @JvmField
    var adShown = false
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var pendingCount: Int = 0
    val consentLogTag = "consentlog"

    @JvmField
    val startRunnable = AdCheckStartRunnable(this, 0)

    override fun onFirstViewCreated() {
        (activity as EntranceActivity).setLocalizedStrings()
        ErrorLogger.logEvent( "splash_ft")
        // Online free users go through the consent dialog before ads are loaded
        if(appConfig().networkHelper().isConnected()&&!appConfig().preferences().isPremium()){
            // Shown synchronously within onFirstViewCreated; the holder receives this fragment and
            // the dialog.
            val activity = activity as EntranceActivity
            val dialog = DialogBuilder(activity, 21)
            dialog.show(
                TaggedHolder(
                    1,
                    this@FragmentEntranceStart,
                    dialog
                )
            )
        }else {
            loadAds()
        }

    }
    override fun onViewReady() {}
    override fun onResume() {
        super.onResume()
        // Cleared before posting, so each resume starts the runnable's count from zero.
        pendingCount = 0
        handler.post(startRunnable)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(startRunnable)
    }

    override fun onHomeSelected() {}
    override fun navigateUp() {}

    fun loadAds() {

        // Skipped when detached, since binding and getString need an attached fragment. The
        // interstitial request still runs.
        if (isAdded) {
            adsManager.value.loadBanner(
                activity, binding.adsBannerPlaceHolder,
                getString(R.string.admob_banner),
                AdConfig.bannerSplash,
                appConfig().preferences().isPremium(),
                appConfig().networkHelper().isConnected(),
                CollapsiblePositionType.NONE,
                AdSize.MEDIUM_RECTANGLE,
                EntranceStartAdListener(this, 0)
            )
        }

        appConfig().adsLoader().loadInterstitial(
            activity,
            AdConfig.interSplashId,
            AdConfig.interSplash,
            appConfig().preferences().isPremium(),
            appConfig().networkHelper().isConnected(),
            EntranceStartAdListener(this, 2)
        )


        // Premium users go straight to scheduled navigation. Free users wait on the remote config
        // result through ScreenCallback index 3.
        if (appConfig().preferences().isPremium()) {
            scheduleNavigation()
        } else {
            appConfig().remoteConfig.value.checkRemoteConfig(ScreenCallback(this, 3))
        }
    }

    /**
     * Binds a NoOpAdCallback to the ads loader, then defers FragmentActionRunner until the
     * fragment is resumed, so navigation does not run while it is in the background.
     */
    fun scheduleNavigation() {
        appConfig().adsLoader().bindListener(requireActivity(), NoOpAdCallback(9))
        launchWhenResumed(FragmentActionRunner(this, 0))
    }

}

/*
 * Acts as one-argument callback logic whose caseId picks which screen or component a value
 * updates. On every call the target is cast to the type that case expects, and the value to the
 * type its source emits. A mismatched caseId, target or value fails at one of these casts with
 * ClassCastException. The cases cover billing prices on two premium screens, ad-or-navigate
 * decisions on two entrance screens, onboarding and tutorial paging, Koin module loading, in-app
 * update status, the current fragment name, the video player's start path, and media and playlist
 * lists. ObserverAdapter casts its delegate to this type for ids outside 3 to 6.
 */
package app.callbacks

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import config.AdConfig
import app.billing.ProductPlan
import app.di2.AppModules
import app.di2.UpdateResultCallback
import observers.LambdaObserver
import app.media.support.NoOpAdCallback
import app.playlist.PlaylistUpdater
import app.splash.AdCheckRunnable
import app.splash.AdCheckStartRunnable
import app.splash.ClickActionListener
import com.google.android.material.snackbar.Snackbar
import updater.AppUpdater
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.zenlavex.hdvideoplayer.allformat.MainApplication
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrancePremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoarding
import java.util.concurrent.ConcurrentHashMap
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * No state beyond target and caseId is held; each invoke only dispatches on caseId, so one
 * instance serves exactly one case.
 */
class ScreenCallback(val target: Any, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val plans = value as List<*>
                Log.d("BillingTAG", "Billing: initObservers: $plans")
                // A price is written only when both productId and planId match one of the three
                // expected pairs. Unmatched plans are skipped, and an empty list leaves every text
                // as it was.
                plans.forEach { plan: Any? ->
                    val planProduct = plan as ProductPlan
                    val target = target as FragmentPremium
                    when (planProduct.productId) {
                        "product_id_weekly" -> {
                            if (planProduct.planId == "plan-id-weekly") {
                                target.binding.weeklyPriceText.text = planProduct.formattedPrice
                            }
                        }
                        "product_id_monthly" -> {
                            if (planProduct.planId == "plan-id-monthly") {
                                target.binding.monthlyPriceText.text = planProduct.formattedPrice
                            }
                        }
                        "product_id_yearly" -> {
                            if (planProduct.planId == "plan-id-yearly") {
                                target.binding.yearlyPriceText.text = planProduct.formattedPrice
                                // Only the yearly plan also fills the trial note, which embeds the
                                // same formatted price; a price of "$9.99" gives "…yearly
                                // subscription for $9.99 start…".
                                target.binding.trialNoteText.text = "After 3 days Free Trial ends, yearly subscription for ${planProduct.formattedPrice} start. Cancel anytime 24 hours before renewal"
                            }
                        }
                    }
                }
            }
            1 -> {
                val showAd = value as Boolean
                val target = target as FragmentEntrance
                // When the fragment is no longer added, the value is dropped, so a late emission
                // never touches its views.
                if (target.isAdded) {
                    if (!showAd) {
                        // With no ad to show, the pending ad runnable is removed so it cannot also
                        // fire, and navigation is scheduled 2000 ms later.
                        target.handler.removeCallbacks(target.adsRunnable)
                        target.scheduleNavigation(2000L)
                    } else {
                        // When an ad is wanted, pendingCount is reset to 0 before the native ad
                        // loads with the all-video IDs and a no-op callback of kind 3.
                        target.pendingCount = 0
                        Log.d("AdsInformation", "Call Admob Native")
                        target.adsHelper().nativeAdManager().loadNativeAd(
                            target.activity,
                            AdConfig.nativeAllVideoId,
                            AdConfig.nativeAllVideo,
                            target.adsHelper().adSettings().nativeOption(),
                            target.adsHelper().adConfig().isInternetConnected(),
                            NoOpAdCallback(3)
                        )
                        return
                    }
                    return
                }
            }
            2 -> {
                // Works like case 0, but only the yearly pair counts. On the entrance premium
                // screen it puts the price in the subtitle and the trial text in the title.
                val plans = value as List<*>
                Log.d("BillingTAG", "Billing: initObservers: $plans")
                plans.forEach { plan: Any? ->
                    val planProduct = plan as ProductPlan
                    when (planProduct.productId) {
                        "product_id_yearly" -> {
                            if (planProduct.planId == "plan-id-yearly") {
                                (target as FragmentEntrancePremium).binding.subtitleView.text = planProduct.formattedPrice
                                (target as FragmentEntrancePremium).binding.titleView.text = "After 3 days Free Trial ends, yearly subscription for ${planProduct.formattedPrice} start. Cancel anytime 24 hours before renewal"
                            }
                        }
                    }
                }
            }
            3 -> {
                val showAd = value as Boolean
                val target = target as FragmentEntranceStart
                // This mirrors case 1 but uses the start-screen ad IDs, callback kind 8, and
                // scheduleNavigation with no explicit delay.
                if (target.isAdded) {
                    if (!showAd) {
                        target.handler.removeCallbacks(target.startRunnable)
                        target.scheduleNavigation()
                    } else {
                        target.pendingCount = 0
                        Log.d("AdsInformation", "Call Admob Native")
                        target.adsHelper().nativeAdManager().loadNativeAd(
                            target.activity,
                            AdConfig.nativeLanguageId,
                            AdConfig.nativeLanguage,
                            target.adsHelper().adSettings().nativeOption(),
                            target.adsHelper().adConfig().isInternetConnected(),
                            NoOpAdCallback(8)
                        )
                        return
                    }
                    return
                }
            }
            4 -> {
                // A false value is ignored. On true, currentPage is incremented first and then
                // applied to both the pager and the dots, so they show the same index.
                if (value as Boolean) {
                    val target = target as FragmentOnBoarding
                    target.currentPage++
                    target.binding.pager.currentItem = target.currentPage
                    target.updateDots(target.currentPage)
                }
            }
            // Configures a Koin application: MainApplication is bound as the Android context, then
            // every module in AppModules.modules is loaded.
            5 -> {
                val koinApplication = value as KoinApplication
                koinApplication.androidContext(target as MainApplication)
                val modules = AppModules.modules
                val koin = koinApplication.koin
                // KoinApplication's own default: a later definition may replace an earlier one.
                val allowOverride = true
                // Loading is timed only when the logger would print INFO; both branches load the
                // same module list with overriding allowed.
                if (koin.logger.isAt(Level.INFO)) {
                    val start = System.nanoTime()
                    koin.loadModules(modules.map { it.module }, allowOverride)
                    // Nanoseconds divided by 1.0E6 give milliseconds as a Double, so 2,500,000 ns
                    // becomes 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1.0E6
                    val message = "loaded " + koin.instanceRegistry.instances.size + " definitions in " + duration + " ms"
                    koin.logger.display(Level.INFO, message)
                } else {
                    koin.loadModules(modules.map { it.module }, allowOverride)
                }
            }
            6 -> {
                // The install state from the update flow is reduced to its status code, and that
                // code alone selects the branch.
                val state = (value as InstallState).installStatus()
                val target = target as AppUpdater
                // Pending, downloading and installing report nothing yet. Any other
                // status not listed is reported to the callback as a failure.
                when (state) {
                    InstallStatus.INSTALLED -> {
                        // The result callback may be null, in which case the outcome is dropped
                        // without notice.
                        val callback = target.resultCallback as UpdateResultCallback?
                        if (callback != null) {
                            callback.invoke(true, "Updated Successfully")
                            return
                        }
                        return
                    }
                    InstallStatus.CANCELED -> {
                        val callback = target.resultCallback as UpdateResultCallback?
                        if (callback != null) {
                            callback.invoke(false, "Cancelled by User")
                            return
                        }
                        return
                    }
                    // A finished download shows a snackbar that stays until dismissed, with a
                    // RESTART action that this code builds by hand on the action view.
                    InstallStatus.DOWNLOADED -> {
                        val snackbar = Snackbar.make(
                            (target.activity as MainActivity).findViewById<View>(android.R.id.content)!!,
                            "An update has just been downloaded.",
                            Snackbar.LENGTH_INDEFINITE
                        )
                        val action = ClickActionListener(target, 7)
                        // The action view is found as the first child of the snackbar's view, cast
                        // to SnackbarContentLayout, so this depends on Material's snackbar layout
                        // structure.
                        val snackbarView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                        if (TextUtils.isEmpty("RESTART")) {
                            snackbarView.visibility = View.GONE
                            snackbarView.setOnClickListener(null)
                        } else {
                            snackbarView.visibility = View.VISIBLE
                            snackbarView.text = "RESTART"
                            // A click on the action goes through TaggedClickListener with tag 4,
                            // given the snackbar and a ClickActionListener of id 7 built on the
                            // updater.
                            snackbarView.setOnClickListener(TaggedClickListener(4, snackbar, action))
                        }
                        snackbar.show()
                    }
                    InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.INSTALLING -> {}
                    else -> {
                        val callback = target.resultCallback as UpdateResultCallback?
                        if (callback != null) {
                            callback.invoke(false, "Failed to Update")
                        }
                    }
                }
            }
            7 -> {
                // The value names the fragment now shown, and it is stored on the activity.
                val fragmentName = value as String
                (target as MainActivity).currentFragment = fragmentName
            }
            8 -> {
                val success = value as Boolean
                val target = target as ActivityVideoPlayer
                // When true, the video opens through the interstitial path. When false, the
                // overlay is hidden and the external video loads directly.
                if (success) {
                    target.openWithInterstitial()
                } else {
                    target.binding.overlayView.visibility = View.GONE
                    target.loadExternalVideo()
                }
            }
            9 -> {
                // The Int value is cast only as a type check; the page step does not use it.
                value as Int
                val target = target as FragmentTutorial
                val current = target.currentPage
                // The tutorial advances only while currentPage is at most 4, so the highest page
                // set here is 5: from 4 it moves to 5, and from 5 it stays.
                if (current <= 4) {
                    target.currentPage = current + 1
                    target.binding.viewPager.currentItem = target.currentPage
                    target.addDots(target.currentPage)
                }
            }
            10 -> {
                val mediaList = value as List<*>
                // The list is copied into a new ArrayList, so the LiveData holds its own list
                // instead of the source's instance.
                @Suppress("UNCHECKED_CAST")
                (target as MediaViewModel).allVideos.value = ArrayList(mediaList as List<VideoItem?>)
            }
            else -> {
                // Every id above 10 lands here. The playlists are shown first, and then the
                // sized-videos LiveData is observed with a PlaylistUpdater of id 5 that holds the
                // same playlists.
                val playlists = value as List<*>
                val target = target as FragmentPlaylist
                target.setPlaylist(playlists)
                val videos: LiveData<*> = target.viewModel.mediaViewModel.repository.videosWithSize
                // Observing with viewLifecycleOwner ties the observer to the fragment's view, so
                // LiveData removes it when that view is destroyed.
                val viewLifecycleOwner = target.viewLifecycleOwner
                val callback = PlaylistUpdater(5, target, playlists)
                videos.observe(viewLifecycleOwner, LambdaObserver(9, callback))
            }
        }
    }
}

package com.zenlavex.hdvideoplayer.allformat

import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppHelper
import click.lastClickTime
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belberen.billing.enums.ResultState
import app.billing2.BillingManager
import com.google.android.gms.ads.AdView
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentSetting
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceLanguage
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrancePremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Ads of the splash screens (Mobile Ads stand-in: no fill) and the premium purchase (Play Billing without Play). */
@RunWith(RobolectricTestRunner::class)
class AdsPremiumTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)

    @Before
    fun setUp() {
        lastClickTime = 0
        ShadowLog.clear()
        // The billing result state is a process-wide object: each test starts from NONE.
        BillingManager.setResultState(ResultState.NONE)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The active network reaches the internet (online) or has no internet capability (offline). */
    private fun network(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        assertEquals(online, AppHelper().networkHelper().isConnected())
    }

    private fun controller(): ActivityController<EntranceActivity> =
        Robolectric.buildActivity(EntranceActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun launch(): EntranceActivity = controller().setup().get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: EntranceActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.fcv_entrance_fragment_container) as NavHostFragment).navController

    private fun screen(activity: EntranceActivity): Fragment = (activity.supportFragmentManager
        .findFragmentById(R.id.fcv_entrance_fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun adLogs(text: String) = ShadowLog.getLogsForTag("AdsInformation").filter { it.msg.contains(text) }

    private fun billing() = AppHelper().billingLazy.value

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** First launch, past the language screen, to the premium offer. */
    private fun toOffer(activity: EntranceActivity): FragmentEntrancePremium {
        idle(15)
        (screen(activity) as FragmentEntranceLanguage).binding.btnContinue.performClick()
        idle(3)
        assertEquals(R.id.fragmentEntrancePremium, nav(activity).currentDestination!!.id)
        return screen(activity) as FragmentEntrancePremium
    }

    @Test
    fun freeOnlineUserSplashRequestsBannerAndInterstitialAndCarriesOnWithoutAds() {
        network(online = true)
        // The splash as it is created, with its consent step done, before it is resumed.
        val controller = controller().create().start()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = screen(activity) as FragmentEntranceStart
        val slot: FrameLayout = splash.binding.adsBannerPlaceHolder
        val banner = slot.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.admob_banner), banner.adUnitId)
        // The requests reached the stand-in and ended in its "no fill": the banner, the splash
        // interstitial and its retry with the floor unit.
        assertEquals(1, adLogs("admob banner onAdFailedToLoad").size)
        assertEquals(2, adLogs("admob Interstitial onAdFailedToLoad").size)
        assertEquals(View.GONE, slot.visibility)
        assertTrue(splash.isNavigating && splash.adShown)
        // Without ads the splash moves on at its first check, not after the 12 s of polls.
        controller.resume().visible()
        idle(1)
        assertEquals(R.id.fragmentEntranceLanguage, nav(activity).currentDestination!!.id)
    }

    @Test
    fun premiumUserSplashMakesNoAdRequestAndSkipsTheOffer() {
        network(online = true)
        prefs.edit().putBoolean("isAppPurchasedVideoPlayer", true).putBoolean("showFirstScreenVideoPlayer", false).commit()
        val activity = launch()
        val splash = screen(activity) as FragmentEntrance
        assertEquals(0, splash.binding.adsBannerPlaceHolder.childCount)
        assertEquals(View.GONE, splash.binding.adsBannerPlaceHolder.visibility)
        idle(3)
        assertTrue(adLogs("onAdFailedToLoad").isEmpty())
        val skipped = adLogs("not requested")
        assertTrue(skipped.isNotEmpty() && skipped.all { it.msg.contains("isAppPurchased = true") })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity!!.component!!.className)
    }

    @Test
    fun offlineFreeUserSplashMakesNoAdRequestAndCarriesOn() {
        network(online = false)
        val controller = controller().create().start()
        val splash = screen(controller.get()) as FragmentEntranceStart
        assertEquals(0, splash.binding.adsBannerPlaceHolder.childCount)
        val activity = controller.resume().visible().get()
        idle(1)
        assertTrue(adLogs("onAdFailedToLoad").isEmpty())
        assertTrue(adLogs("isInternetConnected = false").isNotEmpty())
        assertEquals(R.id.fragmentEntranceLanguage, nav(activity).currentDestination!!.id)
    }

    @Test
    fun entranceOfferContinueStartsTheYearlyPurchaseWhichFailsWithoutPlay() {
        network(online = true)
        val activity = launch()
        val offer = toOffer(activity)
        // The yearly plan awaits its price from Play, which never answers here.
        assertEquals(app.getString(R.string.lbl_free_trial), offer.binding.titleView.text.toString())
        assertEquals(app.getString(R.string.lbl_price_loading), offer.binding.subtitleView.text.toString())
        assertTrue(offer.binding.btnContinue.isShown)
        offer.binding.btnContinue.performClick()
        idle(1)
        assertFalse(billing().billingClient.isReady)
        assertEquals(ResultState.CONNECTION_INVALID, BillingManager.currentResultState)
        assertEquals("Billing is not ready, seems to be disconnected", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentEntrancePremium, nav(activity).currentDestination!!.id)
        assertFalse(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
    }

    @Test
    fun purchaseReportedByTheClientMakesTheAppPremium() {
        network(online = true)
        val activity = launch()
        val offer = toOffer(activity)
        // Play answers: the client is ready, then the user buys the yearly plan.
        billing().onBillingSetupFinished(ok)
        offer.binding.btnContinue.performClick()
        idle(1)
        fun purchase(state: Int) = Purchase(
            "{\"orderId\":\"o1\",\"productId\":\"product_id_yearly\",\"purchaseState\":$state,\"purchaseToken\":\"t1\",\"acknowledged\":true}",
            "sig"
        )
        // A pending payment is no purchase yet: the offer stays, the user is not premium.
        billing().onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        idle(1)
        assertFalse(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
        assertEquals(R.id.fragmentEntrancePremium, nav(activity).currentDestination!!.id)
        billing().onPurchasesUpdated(ok, mutableListOf(purchase(0)))
        idle(1)
        assertTrue(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
        assertTrue(AppHelper().preferences().isPremium())
        // The offer is left as with its close button: on to onboarding.
        assertEquals(R.id.fragmentOnBoarding, nav(activity).currentDestination!!.id)
    }

    @Test
    fun settingsPremiumPageBuysTheYearlyPlanOnlyWhenTheClientReportsIt() {
        network(online = true)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true).commit()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use { scenario ->
            idle(2)
            var main: MainActivity? = null
            scenario.onActivity { main = it }
            val host = main!!.supportFragmentManager.findFragmentById(R.id.fcv_main_fragment_container) as NavHostFragment
            main!!.activityBinding().bottomNavigation.selectedItemId = R.id.media_fragment
            idle(1)
            (host.childFragmentManager.primaryNavigationFragment as FragmentSetting).binding.vCard.performClick()
            idle(1)
            val page = host.childFragmentManager.primaryNavigationFragment as FragmentPremium
            // Without Play the yearly card's purchase fails and the user stays free.
            page.binding.footerLayout.performClick()
            idle(1)
            assertEquals(ResultState.CONNECTION_INVALID, BillingManager.currentResultState)
            assertEquals("product_id_yearly plan-id-yearly", ShadowToast.getTextOfLatestToast())
            assertFalse(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
            // The client reports the purchase the page started: premium, and the page closes.
            billing().onBillingSetupFinished(ok)
            billing().onPurchasesUpdated(ok, mutableListOf(Purchase(
                "{\"orderId\":\"o2\",\"productId\":\"product_id_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t2\",\"acknowledged\":true}", "sig")))
            idle(1)
            assertTrue(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
            assertEquals(app.getString(R.string.ad_removed_successfully), ShadowToast.getTextOfLatestToast())
            assertTrue(main!!.isFinishing)
        }
    }
}

/*
 * Robolectric tests that walk the splash, entrance offer, onboarding, home, folder, player, exit
 * and return-to-app screens by pressing shown text. They check which ad requests each screen makes
 * from the "AdsInformation" and "AppOpenManager" log lines, and that each screen carries on when
 * those requests end without fill. Each test first sets the network through the shadow
 * ConnectivityManager and commits premium and first-launch flags to the app's preferences, so the
 * activity reads them at start. Purchases are driven by calling the billing client callbacks
 * directly, and setUp and tearDown reset process-wide state that would leak between tests.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppHelper
import app.player.PlayerSession
import click.lastClickTime
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belberen.billing.enums.ResultState
import app.billing2.BillingManager
import com.google.android.gms.ads.AdView
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.InterstitialActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentExit
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentSetting
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceLanguage
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrancePremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoarding
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoardingFour
import config.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Each screen's ads (Mobile Ads stand-in: no fill) and the premium purchase (Play Billing without Play). */
@RunWith(RobolectricTestRunner::class)
class AdsPremiumTest {

    /**
     * Holds the Movies folder that main() fills; JUnit deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Mode 0 is Context.MODE_PRIVATE; flags are written here before a launch, always with commit
     * so they are stored before the activity reads them.
     */
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)

    @Before
    fun setUp() {
        // The click time and the log buffer outlive a test; adLogs counts every line since the
        // last clear, so the exact counts asserted below need a clean buffer.
        lastClickTime = 0
        ShadowLog.clear()
        // The billing result state is a process-wide object: each test starts from NONE.
        BillingManager.setResultState(ResultState.NONE)
    }

    @After
    fun tearDown() {
        // The session is a singleton: without the release and null, tapVideo's wait for one media
        // item could pass on the previous test's player.
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        stopKoin()
    }

    /** The active network reaches the internet (online) or has no internet capability (offline). */
    private fun network(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // Wi-Fi transport is always set and only INTERNET differs; the closing assert makes the
        // test fail here if the app's own network check disagrees.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        assertEquals(online, AppHelper().networkHelper().isConnected())
    }

    /**
     * The launcher intent, so the activity starts as it would from the home screen; !! fails the
     * test if the manifest declares no launcher activity.
     */
    private fun controller(): ActivityController<EntranceActivity> =
        Robolectric.buildActivity(EntranceActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun launch(): EntranceActivity = controller().setup().get()

    /**
     * Advances the main looper's clock and runs every task due in that time, so splash delays of
     * many seconds pass at once.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: EntranceActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.fcv_entrance_fragment_container) as NavHostFragment).navController

    /**
     * The NavHostFragment's primary navigation fragment is the screen of its current destination.
     */
    private fun screen(activity: EntranceActivity): Fragment = (activity.supportFragmentManager
        .findFragmentById(R.id.fcv_entrance_fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Matches by substring over the log since the last clear: "onAdFailedToLoad" catches banner,
     * native and interstitial lines alike, while "admob native onAdFailedToLoad" does not match
     * "admob native preload onAdFailedToLoad".
     */
    private fun adLogs(text: String) = ShadowLog.getLogsForTag("AdsInformation").filter { it.msg.contains(text) }

    private fun billing() = AppHelper().billingLazy.value

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** Taps the shown view that says the string [words], as a finger would. */
    private fun press(words: Int) = UserScreen.press(app.getString(words))

    /**
     * Null when no shown view carries the text, which the null checks below rely on.
     */
    private fun shown(words: Int) = UserScreen.find(app.getString(words))

    /** First launch, past the language screen, to the premium offer. */
    private fun toOffer(activity: EntranceActivity): FragmentEntrancePremium {
        // Long enough for the splash's polls to give way to the language screen.
        idle(15)
        assertTrue(screen(activity) is FragmentEntranceLanguage)
        press(R.string.lbl_continue)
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
        // Runs what is already queued without moving the clock, so the ad requests and their
        // failures happen before the asserts and before any delay.
        shadowOf(Looper.getMainLooper()).idle()
        val splash = screen(activity) as FragmentEntranceStart
        val slot: FrameLayout = splash.binding.adsBannerPlaceHolder
        // The banner is still the slot's first child after failing; the slot is hidden instead of
        // emptied.
        val banner = slot.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.admob_banner), banner.adUnitId)
        // The requests reached the stand-in and ended in its "no fill": the banner, the splash
        // interstitial and its retry with the floor unit.
        assertEquals(1, adLogs("admob banner onAdFailedToLoad").size)
        assertEquals(2, adLogs("admob Interstitial onAdFailedToLoad").size)
        assertEquals(View.GONE, slot.visibility)
        // Both flags are set once the ads have ended, before the fragment is resumed.
        assertTrue(splash.isNavigating && splash.adShown)
        // Without ads the splash moves on at its first check, not after the 12 s of polls.
        controller.resume().visible()
        idle(1)
        assertEquals(R.id.fragmentEntranceLanguage, nav(activity).currentDestination!!.id)
    }

    @Test
    fun premiumUserSplashMakesNoAdRequestAndSkipsTheOffer() {
        network(online = true)
        // Premium and not first launch: the splash shown is FragmentEntrance, not the first-launch
        // FragmentEntranceStart.
        prefs.edit().putBoolean("isAppPurchasedVideoPlayer", true).putBoolean("showFirstScreenVideoPlayer", false).commit()
        val activity = launch()
        val splash = screen(activity) as FragmentEntrance
        // No AdView is ever added, so the banner slot stays empty as well as hidden.
        assertEquals(0, splash.binding.adsBannerPlaceHolder.childCount)
        assertEquals(View.GONE, splash.binding.adsBannerPlaceHolder.visibility)
        idle(3)
        assertTrue(adLogs("onAdFailedToLoad").isEmpty())
        val skipped = adLogs("not requested")
        // Every skip line names isAppPurchased = true, so the skip is due to the purchase and not
        // the network, which is online.
        assertTrue(skipped.isNotEmpty() && skipped.all { it.msg.contains("isAppPurchased = true") })
        // After 3 s the splash hands over to MainActivity directly, with no offer.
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
        // The skip line names the lack of internet as its reason.
        assertTrue(adLogs("isInternetConnected = false").isNotEmpty())
        assertEquals(R.id.fragmentEntranceLanguage, nav(activity).currentDestination!!.id)
    }

    @Test
    fun entranceOfferContinueStartsTheYearlyPurchaseWhichFailsWithoutPlay() {
        network(online = true)
        val activity = launch()
        val offer = toOffer(activity)
        // The yearly plan awaits its price from Play, which never answers here; the plan, its price
        // and Continue are laid out below the title, each with room to show.
        assertEquals(app.getString(R.string.lbl_free_trial), offer.binding.titleView.text.toString())
        for (words in listOf(R.string.lbl_yearly_plan, R.string.lbl_free_trial, R.string.lbl_price_loading, R.string.lbl_continue)) {
            val view = shown(words)
            assertTrue("\"${app.getString(words)}\" has no width", view != null && view.width > 0 && view.height > 0)
        }
        press(R.string.lbl_continue)
        idle(1)
        // No onBillingSetupFinished call was made, so the client never became ready and the
        // purchase attempt ends in CONNECTION_INVALID with its toast.
        assertFalse(billing().billingClient.isReady)
        assertEquals(ResultState.CONNECTION_INVALID, BillingManager.currentResultState)
        assertEquals("Billing is not ready, seems to be disconnected", ShadowToast.getTextOfLatestToast())
        // The user stays on the offer and stays free.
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
        // Same instance: the setup callback neither navigates nor recreates the offer.
        assertTrue(screen(activity) === offer)
        // This press starts the purchase flow that the two updates below answer.
        press(R.string.lbl_continue)
        idle(1)
        // Only purchaseState differs between the calls; the JSON is what the library's Purchase
        // parses, and "sig" is its signature argument.
        fun purchase(state: Int) = Purchase(
            "{\"orderId\":\"o1\",\"productId\":\"product_id_yearly\",\"purchaseState\":$state,\"purchaseToken\":\"t1\",\"acknowledged\":true}",
            "sig"
        )
        // A pending payment is no purchase yet: the offer stays, the user is not premium.
        billing().onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        idle(1)
        assertFalse(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
        assertEquals(R.id.fragmentEntrancePremium, nav(activity).currentDestination!!.id)
        // Now completed: the flag is saved, premium is read back through the app's own preferences
        // helper, and the offer is left.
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
        // Home's lists read media through the "media" authority, so a provider is registered there
        // before MainActivity starts.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // The same flags main() writes, with premium left unset so the user is free.
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true).commit()
        // use closes the scenario, and with it the activity, when the block ends, even on a failed
        // assert.
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use { scenario ->
            idle(2)
            var main: MainActivity? = null
            // onActivity runs on the main thread and hands over the live instance, kept in a local
            // for the asserts.
            scenario.onActivity { main = it }
            val host = main!!.supportFragmentManager.findFragmentById(R.id.fcv_main_fragment_container) as NavHostFragment
            press(R.string.lbl_settings)
            idle(1)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is FragmentSetting)
            press(R.string.lbl_go_premium)
            idle(1)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is FragmentPremium)
            // A plain note where "Manage subscription" led nowhere.
            assertTrue(shown(R.string.lbl_cancel_any_time_from_google_play) != null)
            assertTrue(shown(R.string.lbl_manage_subscription) == null)
            // Without Play the yearly card's purchase fails and the user stays free.
            press(R.string.lbl_yearly)
            idle(1)
            assertEquals(ResultState.CONNECTION_INVALID, BillingManager.currentResultState)
            // Without a ready client, the page's toast names the product and plan ids it tried to
            // buy.
            assertEquals("product_id_yearly plan-id-yearly", ShadowToast.getTextOfLatestToast())
            assertFalse(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
            // The client reports the purchase the page started: premium, and the page closes.
            billing().onBillingSetupFinished(ok)
            billing().onPurchasesUpdated(ok, mutableListOf(Purchase(
                "{\"orderId\":\"o2\",\"productId\":\"product_id_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t2\",\"acknowledged\":true}", "sig")))
            idle(1)
            assertTrue(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
            assertEquals(app.getString(R.string.ad_removed_successfully), ShadowToast.getTextOfLatestToast())
            // The page finishes the whole MainActivity, not just its fragment.
            assertTrue(main!!.isFinishing)
        }
    }

    /** Idles the main looper while work off it (loaders, coroutines) finishes, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds: 20 ms of real sleep lets background threads run, then 100 ms of
        // looper time delivers what they posted, bounding the wait near 10 s of looper time and 2
        // s of real time.
        repeat(100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Checked once more so that a timeout fails with a message rather than silently.
        assertTrue("condition not reached", done())
    }

    @Test
    fun freeOnlineFirstLaunchLanguageAndOnboardingRequestTheirNativesAndCarryOnWithout() {
        network(online = true)
        val activity = launch()
        idle(15)
        val language = screen(activity) as FragmentEntranceLanguage
        // The language native (the splash preloads none: its remote config never arrives) and the
        // onboarding preload, both without fill: the slot is hidden.
        assertEquals(1, adLogs("admob native onAdFailedToLoad").size)
        assertEquals(1, adLogs("admob native preload onAdFailedToLoad").size)
        assertEquals(View.GONE, language.binding.adsPlaceHolder.visibility)
        // Cleared so the counts below belong to the offer and onboarding only.
        ShadowLog.clear()
        press(R.string.lbl_continue)
        idle(3)
        assertTrue(screen(activity) is FragmentEntrancePremium)
        press(R.string.lbl_close)
        idle(1)
        val onboarding = screen(activity) as FragmentOnBoarding
        // Its small native and the full-screen native (requested off the main thread).
        waitFor { adLogs("admob native onAdFailedToLoad").size == 2 }
        assertEquals(View.GONE, onboarding.binding.adsPlaceHolder.visibility)
        // The full-screen page stays third; without its ad, its close image still shows after 2 s.
        repeat(2) { press(R.string.button_positive_text); idle(1) }
        val fullScreen = onboarding.pages!![onboarding.currentPage] as FragmentOnBoardingFour
        // The full-screen page hides the shared positive button, so only its own close image can
        // move on.
        assertEquals(View.GONE, onboarding.binding.positiveButton.visibility)
        assertEquals(0, fullScreen.binding.fl.childCount)
        // Three seconds pass the 2 s delay before the close image shows.
        idle(3)
        assertTrue(fullScreen.binding.ifvCover.isShown)
        // Its close image moves on to the next page.
        val page = onboarding.currentPage
        press(R.string.lbl_close)
        idle(1)
        assertEquals(page + 1, onboarding.currentPage)
    }

    /** MainActivity with the storage permission and one video on the device, for a free or a premium user. */
    private fun main(premium: Boolean = false): MainActivity {
        network(online = true)
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true)
            .putBoolean("isAppPurchasedVideoPlayer", premium).commit()
        // Robolectric has no video decoders: the file holds a second of PCM audio (WAV).
        val data = 8000
        // 8000 data bytes at 8000 bytes a second give one second; the buffer is the 44-byte header
        // plus the data, the RIFF size field counts all but its first 8 bytes (36 + 8000 = 8036 =
        // 8044 − 8), and RIFF fields are little-endian.
        File(folder.newFolder("Movies"), "clip.mp4").writeBytes(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray()); put("fmt ".toByteArray()); putInt(16)
            // Format 1 is PCM, with one channel, 8000 samples a second, 8000 bytes a second and
            // 1-byte blocks of 8-bit samples.
            putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8); put("data".toByteArray()); putInt(data)
        }.array())
        // The root is set before the provider is registered and the activity built, so the first
        // query already sees clip.mp4.
        MediaStoreStandIn.setRoot(folder.root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // READ_MEDIA_VIDEO is granted before the activity is built, so its first permission check
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        return main
    }

    private fun mainScreen(main: MainActivity): Fragment = (main.supportFragmentManager
        .findFragmentById(R.id.fcv_main_fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Depth-first, in child order: the first RecyclerView found, or null when the tree has none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /** The first row of the home tab [page] (a [T] page), once its list is loaded. */
    private inline fun <reified T : Fragment> firstRow(home: FragmentHome, page: Int): View {
        // Selecting the tab makes the pager create its page; the wait then searches the fragments
        // beside FragmentHome for the first T that has a view.
        home.binding.tabLayout.getTabAt(page)!!.select()
        var rows: RecyclerView? = null
        waitFor {
            rows = home.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.let { recycler(it) }
            // Measured and laid out by hand at 1080×1920, since a RecyclerView only has child rows
            // after layout; the wait succeeds once one row exists.
            rows?.run { measure(1080, 1920); layout(0, 0, 1080, 1920); childCount > 0 } == true
        }
        return rows!!.getChildAt(0)
    }

    /** Taps the video on the home VIDEOS tab and starts the player it opens. */
    private fun tapVideo(main: MainActivity, home: FragmentHome): ActivityVideoPlayer {
        firstRow<FragmentAllVideos>(home, 1).performClick()
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the queue, so ?: intent keeps the first
        // non-null one across rounds.
        waitFor { intent = shadowOf(main).nextStartedActivity ?: intent; intent?.component?.className == ActivityVideoPlayer::class.java.name }
        // Cleared here so the player's ad counts start from zero.
        ShadowLog.clear()
        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, intent).setup().get()
        // Ready once the session's player holds exactly one item, the tapped video.
        waitFor { PlayerSession.instance.player?.mediaItemCount == 1 }
        return player
    }

    @Test
    fun freeOnlineHomeAndFolderRequestBannerAndNativeAndTheTappedVideoTheInterstitialAndEachCarriesOn() {
        val main = main()
        val home = mainScreen(main) as FragmentHome
        // The home banner (its unit in the slot) and the home native, both without fill: slots hidden, tabs shown.
        assertEquals(1, adLogs("admob banner onAdFailedToLoad").size)
        assertEquals(AdConfig.bannerHomeId, (home.binding.overlayContainer.getChildAt(0) as AdView).adUnitId)
        assertEquals(View.GONE, home.binding.overlayContainer.visibility)
        assertEquals(1, adLogs("admob native onAdFailedToLoad").size)
        assertEquals(View.GONE, home.binding.contentContainer.visibility)
        assertEquals(View.VISIBLE, home.binding.viewPager.visibility)
        // The player asks for its interstitial, then the floor unit; without either it takes up the video.
        val player = tapVideo(main, home)
        assertEquals(2, adLogs("admob Interstitial onAdFailedToLoad").size)
        // The loading layout is gone once both interstitials fail, leaving the player to play.
        assertEquals(View.GONE, player.binding.loadingLayout.visibility)
        assertEquals("clip.mp4", PlayerSession.instance.player!!.getMediaItemAt(0).localConfiguration!!.uri.lastPathSegment)
        // A folder opened from the FOLDERS tab asks for its own native and banner; without them it lists its videos.
        ShadowLog.clear()
        // Tab 0 is the folders list; tapping its first row opens FragmentVideoFolders.
        firstRow<FragmentFolders>(home, 0).performClick()
        idle(1)
        val folderScreen = mainScreen(main) as FragmentVideoFolders
        assertEquals(1, adLogs("admob native onAdFailedToLoad").size)
        assertEquals(1, adLogs("admob banner onAdFailedToLoad").size)
        assertEquals(View.GONE, folderScreen.binding.frameTop.visibility)
        assertEquals(View.GONE, folderScreen.binding.frameBottom.visibility)
        waitFor { recycler(folderScreen.view!!)?.adapter?.itemCount == 1 }
    }

    @Test
    fun premiumUserHomeAndPlayerMakeNoAdRequest() {
        val main = main(premium = true)
        val home = mainScreen(main) as FragmentHome
        // No AdView was ever added to the home slot, and both ad slots stay hidden.
        assertEquals(0, home.binding.overlayContainer.childCount)
        assertEquals(View.GONE, home.binding.overlayContainer.visibility)
        assertEquals(View.GONE, home.binding.contentContainer.visibility)
        val skipped = adLogs("not requested")
        // At least the home banner and native were skipped, each because of the purchase.
        assertTrue(skipped.size >= 2 && skipped.all { it.msg.contains("isAppPurchased = true") })
        tapVideo(main, home)
        idle(1)
        // No interstitial line at all, not even a request, before the video plays.
        assertTrue(adLogs("admob Interstitial").isEmpty())
        assertTrue(adLogs("onAdFailedToLoad").isEmpty())
        assertEquals("clip.mp4", PlayerSession.instance.player!!.getMediaItemAt(0).localConfiguration!!.uri.lastPathSegment)
    }

    @Test
    fun exitScreenRequestsItsNativeAndExitsWithout() {
        val main = main()
        ShadowLog.clear()
        // Back from home goes to the exit destination rather than finishing.
        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(R.id.exit_fragment, main.navController.currentDestination!!.id)
        val exit = mainScreen(main) as FragmentExit
        // The preload on back and the exit screen's own request, both without fill: the slot is hidden.
        assertEquals(2, adLogs("admob native preload onAdFailedToLoad").size)
        assertEquals(View.GONE, exit.binding!!.adsPlaceHolder.visibility)
        press(R.string.lbl_exit)
        assertTrue(main.isFinishing)
    }

    /**
     * androidx.startup's InitializationProvider does not run under Robolectric here, so ProcessLifecycleOwner,
     * which it attaches to the application on a device, is attached by hand.
     */
    private fun attachProcessLifecycle() {
        // Looked up by its JVM name and invoked statically with the application; getMethod throws
        // if that name does not exist in the lifecycle-process library on the classpath.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
    }

    @Test
    fun returningToTheAppRequestsTheAppOpenAdAndCarriesOnWithout() {
        network(online = true)
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).commit()
        // Attached before any activity so the process lifecycle sees every start and stop that
        // follows.
        attachProcessLifecycle()
        // A later launch: the splash (no app-open ad over it), the premium offer, then home.
        val splash = controller().setup()
        // 20 s for the later-launch splash, then 3 s on the offer before its close is pressed.
        idle(20)
        idle(3)
        assertTrue(screen(splash.get()) is FragmentEntrancePremium)
        press(R.string.lbl_close)
        // MainActivity is built from the intent the close started, then the splash is taken
        // through destroy, as after a real switch.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        idle(1)
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty())
        // The user leaves the app and comes back to it: the loading screen requests the app-open ad.
        home.pause().stop()
        // Two seconds let the process lifecycle register the stop, so the resume counts as a
        // return to the app.
        idle(2)
        home.restart().resume()
        // Drains the started-activity queue and keeps the last intent; last() throws if none was
        // started.
        val loading = generateSequence { shadowOf(home.get()).nextStartedActivity }.last()
        assertEquals(InterstitialActivity::class.java.name, loading.component!!.className)
        val screen = Robolectric.buildActivity(InterstitialActivity::class.java, loading).setup().get()
        idle(1)
        // Exact and in order: one load attempt, then its failure.
        assertEquals(listOf("open ad is loading", "open Ad is FailedToLoad"), ShadowLog.getLogsForTag("AppOpenManager").map { it.msg })
        // Without fill the loading screen closes over the screen the user came back to.
        assertTrue(screen.isFinishing)
        assertFalse(home.get().isFinishing)
    }
}

package com.zenlavex.hdvideoplayer.allformat

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.player.PlayerSession
import app.sheets.AppBottomSheetDialog
import app.ui.dialogs.LanguageDialog
import app.ui.dialogs.PlaybackSpeedDialog2
import click.lastClickTime
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.DialogRating
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentExit
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPrivacyPolicy
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentSetting
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The settings screen's jobs and the exit flow with its rating dialog, from MainActivity as a later launch reaches it. */
@RunWith(RobolectricTestRunner::class)
class SettingsExitTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @Before
    fun setUp() {
        lastClickTime = 0
        // A night-mode change recreates every activity AppCompat knows. Activities that other test
        // classes built and never destroyed are still registered; they are let go, as onDestroy would.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true).commit()
    }

    @After
    fun tearDown() {
        if (::scenario.isInitialized) scenario.close()
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        AppCompatDelegate.setDefaultNightMode(nightMode)
        stopKoin()
    }

    private fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun launch(): MainActivity {
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        idle(2000)
        return main()
    }

    /** Starts MainActivity and closes the rating dialog it offers when Play has no review flow. */
    private fun start(): MainActivity {
        launch()
        later()
        return main()
    }

    private fun later() {
        ratingDialog()!!.dialog!!.findViewById<View>(R.id.btn_rate_cancel_button)!!.performClick()
        idle()
    }

    private fun main(): MainActivity {
        var activity: MainActivity? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    private fun host() = main().supportFragmentManager.findFragmentById(R.id.fcv_main_fragment_container) as NavHostFragment

    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    private fun destination() = main().navController.currentDestination!!.id

    private fun ratingDialog() = main().supportFragmentManager.findFragmentByTag(DialogRating.TAG) as DialogRating?

    private fun openSettings(): FragmentSetting {
        main().activityBinding().bottomNavigation.selectedItemId = R.id.media_fragment
        idle()
        return screen() as FragmentSetting
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun startWithoutPlayReviewOffersTheRatingDialogAndLaterClosesIt() {
        launch()
        assertTrue(ratingDialog()!!.isAdded)
        later()
        assertNull(ratingDialog())
        assertFalse(prefs.getBoolean("isRatedVideoPlayer", false))
    }

    private fun themeCaption(setting: FragmentSetting) = text(setting.binding.root, R.id.v_setting_21)

    @Test
    fun pickedThemeIsSavedAppliedAtOnceAndShownOnTheRow() {
        start()
        openSettings().binding.vDivider2.performClick()
        idle()
        val dark = (screen() as FragmentTheme).binding.firstButton
        assertEquals(app.getString(R.string.dark_theme_mode), dark.text.toString())
        dark.performClick()
        idle()
        assertEquals(1, prefs.getInt("IsDarkModeEnable", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The activity was recreated in the night configuration.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.dark_theme_mode), themeCaption(screen() as FragmentSetting))
    }

    @Test
    fun storedThemeIsAppliedAtTheNextStartAndShownOnTheRow() {
        prefs.edit().putInt("IsDarkModeEnable", 2).commit()
        stopKoin()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        launch()
        assertEquals(app.getString(R.string.default_theme_mode), themeCaption(openSettings()))
    }

    @Test
    fun pickedLanguageIsSavedAndShownOnTheRow() {
        launch()
        openSettings().binding.rvItems.performClick()
        idle()
        val sheet = host().childFragmentManager.fragments.filterIsInstance<LanguageDialog>().single()
        clickable(sheet.binding.listView.getChildAt(1))!!.performClick()
        val picked = sheet.selectedLanguage
        sheet.binding.firstButton.performClick()
        idle(2000)
        assertEquals(picked.code, prefs.getString("selectedLanguageCodeVideoPlayer", null))
        assertEquals(picked.name, prefs.getString("selectedLanguageNameVideoPlayer", null))
        val setting = openSettings()
        assertEquals(picked.name, setting.binding.tvName.text.toString())
    }

    @Test
    fun defaultSpeedIsSavedAndTheRowIconFollows() {
        launch()
        val setting = openSettings()
        setting.binding.vViews.performClick()
        idle()
        val sheet = host().childFragmentManager.fragments.filterIsInstance<PlaybackSpeedDialog2>().single()
        val rows = sheet.binding.list
        rows.scrollToPosition(1)
        idle()
        clickable(rows.findViewHolderForAdapterPosition(1)!!.itemView)!!.performClick()
        sheet.binding.firstButton.performClick()
        idle()
        assertEquals(2.0f, prefs.getFloat("playbackSpeedPlayer", 0f))
        val icon = setting.binding.root.findViewById<ImageView>(R.id.v_setting_14)!!
        assertEquals(R.drawable.ic_speed_img_4, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun pictureInPictureSwitchIsSaved() {
        launch()
        val setting = openSettings()
        assertFalse(setting.binding.vToggled.isChecked)
        setting.binding.vToggled.performClick()
        assertTrue(prefs.getBoolean("isPipEnabledVideoPlayer", false))
        assertEquals(app.getString(R.string.disable_picture_in_picture), text(setting.binding.root, R.id.v_setting_43))
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            idle(100)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the one video on the home VIDEOS tab and builds the player screen that MainActivity starts. */
    private fun openPlayer(): ActivityController<ActivityVideoPlayer> {
        // Robolectric has no video decoders: the file holds a minute of PCM audio (WAV), which media3 reads whatever its name.
        File(folder.newFolder("Movies"), "alpha.mp4").writeBytes(ByteBuffer.allocate(44 + 480000).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + 480000); put("WAVE".toByteArray()); put("fmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8); put("data".toByteArray()); putInt(480000)
        }.array())
        MediaStoreStandIn.setRoot(folder.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        start()
        (screen() as FragmentHome).binding.tabLayout.getTabAt(1)!!.select()
        var rows: RecyclerView? = null
        waitFor {
            rows = host().childFragmentManager.fragments.filterIsInstance<FragmentAllVideos>().firstOrNull()?.view?.let { recycler(it) }
            rows?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            (rows?.childCount ?: 0) > 0
        }
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(main()).nextStartedActivity ?: intent
            intent != null
        }
        return Robolectric.buildActivity(ActivityVideoPlayer::class.java, intent).setup()
    }

    @Test
    fun playerStartsAtTheSpeedAndRepeatChosenInSettings() {
        prefs.edit().putFloat("playbackSpeedPlayer", 2.5f).putBoolean("videoRepeatVideoPlayer", true).commit()
        val player = openPlayer()
        waitFor { PlayerSession.instance.player?.mediaItemCount == 1 }
        assertEquals(2.5f, PlayerSession.instance.player!!.playbackParameters.speed)
        assertEquals(Player.REPEAT_MODE_ONE, PlayerSession.instance.player!!.repeatMode)
        player.pause().stop().destroy()
    }

    @Test
    fun privacyPolicyRowOpensThePolicySheetAndItsConsentOptions() {
        launch()
        openSettings().binding.vDivider1.performClick()
        idle()
        assertEquals(R.id.fragmentPrivacyPolicy, destination())
        (screen() as FragmentPrivacyPolicy).binding.mcvCard2.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is AppBottomSheetDialog)
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.tv_policy_7)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main()).nextStartedActivity!!.action)
        // Accepting opens the consent options (UMP's privacy options form) and closes the sheet.
        sheet.findViewById<View>(R.id.btn_policy_mtb_ok)!!.performClick()
        idle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun repeatSwitchIsSaved() {
        launch()
        val repeat = openSettings().binding.root.findViewById<CompoundButton>(R.id.v_setting_46)!!
        assertFalse(repeat.isChecked)
        repeat.performClick()
        assertTrue(prefs.getBoolean("videoRepeatVideoPlayer", false))
    }

    @Test
    fun rateUsOpensTheRatingDialog() {
        start()
        openSettings().binding.rlOrder.performClick()
        idle()
        assertTrue(ratingDialog()!!.isAdded)
        assertNull(shadowOf(main()).nextStartedActivity)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        launch()
        openSettings().binding.rlAdded.performClick()
        val chooser = shadowOf(main()).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=${app.packageName}"))
    }

    @Test
    fun versionRowShowsTheAppVersion() {
        launch()
        openSettings().binding.root.findViewById<View>(R.id.setting_app_version_row)!!.performClick()
        assertEquals("App Version: ${BuildConfig.VERSION_NAME}", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun premiumEntryIsHiddenOnlyForAPremiumUser() {
        launch()
        assertEquals(View.VISIBLE, openSettings().binding.vCard.visibility)
        main().activityBinding().bottomNavigation.selectedItemId = R.id.home_navigation_item
        idle()
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val billing = main().billing.value
        billing.onBillingSetupFinished(ok)
        billing.onPurchasesUpdated(ok, mutableListOf(Purchase(
            "{\"orderId\":\"o1\",\"productId\":\"product_id_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", "sig")))
        idle()
        assertTrue(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
        assertEquals(View.GONE, openSettings().binding.vCard.visibility)
    }

    @Test
    fun backOnHomeOpensTheExitScreenAndExitFinishes() {
        launch()
        assertEquals(R.id.home_navigation_item, destination())
        main().onBackPressedDispatcher.onBackPressed()
        assertEquals(1, prefs.getInt("exitDialogFirstTimeAdded", 0))
        idle()
        assertEquals(R.id.exit_fragment, destination())
        // Back on the exit screen returns home; the next back opens the exit screen at once.
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.home_navigation_item, destination())
        main().onBackPressedDispatcher.onBackPressed()
        idle(100)
        assertEquals(R.id.exit_fragment, destination())
        (screen() as FragmentExit).binding!!.secondButton.performClick()
        assertTrue(main().isFinishing)
    }

    private fun openRatingFromExit(): DialogRating {
        start()
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        (screen() as FragmentExit).binding!!.firstButton.performClick()
        idle()
        return ratingDialog()!!
    }

    private fun stars(dialog: DialogRating, rating: Float) {
        dialog.dialog!!.findViewById<ratingbar.BaseRatingBar>(R.id.rating_rate_rating_bar)!!.setRating(rating)
    }

    @Test
    fun lowRatingThanksAndIsRecorded() {
        val dialog = openRatingFromExit()
        stars(dialog, 2f)
        dialog.dialog!!.findViewById<View>(R.id.btn_primary)!!.performClick()
        idle()
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("isRatedVideoPlayer", false))
        assertNull(shadowOf(main()).nextStartedActivity)
        assertNull(ratingDialog())
    }

    @Test
    fun highRatingOpensTheStorePage() {
        val dialog = openRatingFromExit()
        stars(dialog, 5f)
        dialog.dialog!!.findViewById<View>(R.id.btn_primary)!!.performClick()
        idle()
        val store = shadowOf(main()).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains("id=${app.packageName}"))
        assertTrue(prefs.getBoolean("isRatedVideoPlayer", false))
    }

    @Test
    fun aRatedUserIsNotAskedAgain() {
        prefs.edit().putBoolean("isRatedVideoPlayer", true).commit()
        launch()
        assertNull(ratingDialog())
        main().showRateUsDialog()
        idle()
        assertNull(ratingDialog())
    }
}

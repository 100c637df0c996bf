/*
 * Exercises MainActivity's settings screen and exit flow through ActivityScenario. start launches
 * the activity and closes the rating dialog, and openSettings moves to the settings destination.
 * press, shown, row and switchOf act on and read what UserScreen finds by its words. Tests check
 * the shared preferences each pick writes. Where the app recreates the activity (theme, language),
 * main() fetches the current instance from the scenario again. setUp clears AppCompat's set of
 * tracked activities and marks the first screen and tutorial as seen; tearDown closes the
 * scenario, releases the shared player, restores the night mode and stops Koin.
 */
package com.zenlavex.hdvideoplayer.allformat

import java.util.Locale
import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.graphics.Typeface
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

    /**
     * Only openPlayer writes into this folder, and it points MediaStoreStandIn at it there.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)
    /**
     * lateinit and set only by launch; tearDown closes it only once a launch has set it.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * The default night mode read when the test instance is built; tearDown restores it, since
     * theme tests change this process-wide value.
     */
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @Before
    fun setUp() {
        lastClickTime = 0
        // A night-mode change recreates every activity AppCompat knows. Activities that other test
        // classes built and never destroyed are still registered; they are let go, as onDestroy would.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // Registered here without a root; openPlayer sets the root when a test needs videos.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // Marks the first screen and the tutorial as seen, so MainActivity opens straight to home
        // and the player opens without the tutorial.
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true).commit()
    }

    @After
    fun tearDown() {
        // Closing the scenario destroys the activity it launched.
        if (::scenario.isInitialized) scenario.close()
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        AppCompatDelegate.setDefaultNightMode(nightMode)
        stopKoin()
    }

    /**
     * The same looper idling as elsewhere, in milliseconds, with a default of one second.
     */
    private fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun launch(): MainActivity {
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        // Two seconds let the rating dialog be added before the tests look for it.
        idle(2000)
        return main()
    }

    /** Starts MainActivity and closes the rating dialog it offers when Play has no review flow. */
    private fun start(): MainActivity {
        launch()
        later()
        return main()
    }

    private fun later() = press(R.string.str_sumit_later)

    /** Taps the shown view that says the string [words], as a finger would, and lets the screen settle. */
    private fun press(words: Int) {
        UserScreen.press(app.getString(words))
        idle()
    }

    private fun shown(words: Int) = UserScreen.find(app.getString(words)) != null

    /** The words of the settings row whose title says [title]: its title and the value under it. */
    private fun row(title: Int): List<String> = UserScreen.texts(UserScreen.find(app.getString(title))!!.parent as View)

    /** The switch of the settings row that says [words]. */
    private fun switchOf(words: Int): CompoundButton {
        // The switch must be a direct child of the row that holds the label; single fails on none
        // or more than one.
        val row = UserScreen.find(app.getString(words))!!.parent as ViewGroup
        return (0 until row.childCount).map(row::getChildAt).filterIsInstance<CompoundButton>().single()
    }

    private fun main(): MainActivity {
        // onActivity hands over the scenario's current instance, so calling main() again after a
        // recreate returns the new activity.
        var activity: MainActivity? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    private fun host() = main().supportFragmentManager.findFragmentById(R.id.fcv_main_fragment_container) as NavHostFragment

    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    /**
     * The current nav destination; the settings screen is R.id.media_fragment.
     */
    private fun destination() = main().navController.currentDestination!!.id

    /**
     * Null when no fragment with DialogRating.TAG is added, as after Later or for a rated user.
     */
    private fun ratingDialog() = main().supportFragmentManager.findFragmentByTag(DialogRating.TAG) as DialogRating?

    /** The bottom navigation's "Settings" (the settings screen's own title says it too). */
    private fun openSettings(): FragmentSetting {
        // Presses the bottom navigation only when another destination is shown.
        if (destination() != R.id.media_fragment) press(R.string.lbl_settings)
        return screen() as FragmentSetting
    }

    @Test
    fun startWithoutPlayReviewOffersTheRatingDialogAndLaterClosesIt() {
        launch()
        assertTrue(ratingDialog()!!.isAdded)
        later()
        // Later only dismisses the dialog; isRatedVideoPlayer stays false.
        assertNull(ratingDialog())
        assertFalse(prefs.getBoolean("isRatedVideoPlayer", false))
    }

    @Test
    fun pickedThemeIsSavedAppliedAtOnceAndShownOnTheRow() {
        start()
        openSettings()
        press(R.string.lbl_theme)
        assertTrue(screen() is FragmentTheme)
        press(R.string.dark_theme_mode)
        // Dark is stored as 1 and applied as MODE_NIGHT_YES at once.
        assertEquals(1, prefs.getInt("IsDarkModeEnable", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The activity was recreated in the night configuration, the pick marked.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val dark = UserScreen.find(app.getString(R.string.dark_theme_mode))!!.parent as View
        assertTrue(UserScreen.texts(dark).contains(app.getString(R.string.lbl_selected)))
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        // After back, the row shows its title and then the picked value.
        assertEquals(listOf(app.getString(R.string.lbl_theme), app.getString(R.string.dark_theme_mode)), row(R.string.lbl_theme))
    }

    @Test
    fun storedThemeIsAppliedAtTheNextStartAndShownOnTheRow() {
        // 2 is stored before the application's onCreate runs again; onCreate reads it and sets
        // MODE_NIGHT_FOLLOW_SYSTEM.
        prefs.edit().putInt("IsDarkModeEnable", 2).commit()
        // Koin is stopped first, so onCreate can start it again.
        stopKoin()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        start()
        openSettings()
        assertEquals(listOf(app.getString(R.string.lbl_theme), app.getString(R.string.default_theme_mode)), row(R.string.lbl_theme))
    }

    @Test
    fun pickedLanguageIsSavedAndShownOnTheRow() {
        start()
        openSettings()
        press(R.string.lbl_language)
        assertTrue(host().childFragmentManager.fragments.single { it is LanguageDialog }.isAdded)
        // French is tapped before German, so the bold check below shows that the earlier pick was
        // cleared.
        UserScreen.press("Français")
        UserScreen.press("Deutsch")
        // Only the picked language is bold.
        assertEquals(Typeface.NORMAL, (UserScreen.find("French") as TextView).typeface.style)
        press(R.string.lbl_apply)
        // Apply recreates the activity in German; the extra idle lets the new instance settle.
        idle(2000)
        // The language code and its display name are saved separately.
        assertEquals("de", prefs.getString("selectedLanguageCodeVideoPlayer", null))
        assertEquals("German", prefs.getString("selectedLanguageNameVideoPlayer", null))
        // The recreated screen is in German.
        val german = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale.GERMAN) })
        // Strings come from a German context so they match the recreated screen.
        if (destination() != R.id.media_fragment) UserScreen.press(german.getString(R.string.lbl_settings))
        idle()
        assertEquals(listOf(german.getString(R.string.lbl_language), "German"),
            UserScreen.texts(UserScreen.find(german.getString(R.string.lbl_language))!!.parent as View))
    }

    @Test
    fun defaultSpeedIsSavedAndTheRowIconFollows() {
        start()
        val setting = openSettings()
        press(R.string.lbl_playback_speed)
        val sheet = host().childFragmentManager.fragments.filterIsInstance<PlaybackSpeedDialog2>().single()
        // Position 1 is scrolled into view before the tap, since press finds only views that are
        // shown.
        sheet.binding.list.scrollToPosition(1)
        idle()
        // A tap on a speed keeps it at once; the sheet's one button closes it.
        UserScreen.press("2.0x")
        // Saved on the tap itself, before Done is pressed.
        assertEquals(2.0f, prefs.getFloat("playbackSpeedPlayer", 0f))
        press(R.string.lbl_done)
        assertFalse(shown(R.string.lbl_done))
        val icon = setting.binding.root.findViewById<ImageView>(R.id.v_setting_14)!!
        // For 2.0x the settings row shows ic_speed_img_4; createdFromResId names the resource the
        // drawable was built from.
        assertEquals(R.drawable.ic_speed_img_4, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun pictureInPictureSwitchIsSaved() {
        start()
        openSettings()
        val pip = switchOf(R.string.enable_picture_in_picture)
        // Off by default; one click saves true and changes the label to the disable wording.
        assertFalse(pip.isChecked)
        pip.performClick()
        assertTrue(prefs.getBoolean("isPipEnabledVideoPlayer", false))
        assertTrue(shown(R.string.disable_picture_in_picture))
    }

    /**
     * Each round idles 100 ms, then sleeps 20 ms, for up to 100 rounds before the final check.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            idle(100)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * Depth-first search for the first RecyclerView under [view], or null.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the one video on the home VIDEOS tab and builds the player screen that MainActivity starts. */
    private fun openPlayer(): ActivityController<ActivityVideoPlayer> {
        // Robolectric has no video decoders: the file holds a minute of PCM audio (WAV), which media3 reads whatever its name.
        File(folder.newFolder("Movies"), "alpha.mp4").writeBytes(ByteBuffer.allocate(44 + 480000).order(ByteOrder.LITTLE_ENDIAN).apply {
            // A 44-byte header: RIFF size 36 plus the data length, PCM format 1, mono, 8000 Hz,
            // 8000 bytes per second, 1-byte blocks of 8 bits. 480000 data bytes at 8000 per second
            // is 60 s.
            put("RIFF".toByteArray()); putInt(36 + 480000); put("WAVE".toByteArray()); put("fmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8); put("data".toByteArray()); putInt(480000)
        }.array())
        // The root is set after the file exists and before the app queries the provider.
        MediaStoreStandIn.setRoot(folder.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        start()
        (screen() as FragmentHome).binding.tabLayout.getTabAt(1)!!.select()
        var rows: RecyclerView? = null
        waitFor {
            // Looked up, measured and laid out again each round, so row views exist as soon as the
            // adapter fills.
            rows = host().childFragmentManager.fragments.filterIsInstance<FragmentAllVideos>().firstOrNull()?.view?.let { recycler(it) }
            rows?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            (rows?.childCount ?: 0) > 0
        }
        // Clicks the first row's item view directly.
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var intent: Intent? = null
        waitFor {
            // ?: intent keeps the intent once found, since nextStartedActivity removes what it
            // returns.
            intent = shadowOf(main()).nextStartedActivity ?: intent
            intent != null
        }
        // setup() creates, starts, resumes and shows the player activity.
        return Robolectric.buildActivity(ActivityVideoPlayer::class.java, intent).setup()
    }

    @Test
    fun playerStartsAtTheSpeedAndRepeatChosenInSettings() {
        // Saved before launch, so they are in place when the player is built.
        prefs.edit().putFloat("playbackSpeedPlayer", 2.5f).putBoolean("videoRepeatVideoPlayer", true).commit()
        val player = openPlayer()
        waitFor { PlayerSession.instance.player?.mediaItemCount == 1 }
        assertEquals(2.5f, PlayerSession.instance.player!!.playbackParameters.speed)
        assertEquals(Player.REPEAT_MODE_ONE, PlayerSession.instance.player!!.repeatMode)
        // Not the scenario's activity, so it is destroyed here; tearDown would not close it.
        player.pause().stop().destroy()
    }

    @Test
    fun privacyPolicyRowOpensThePolicySheetAndItsConsentOptions() {
        start()
        openSettings()
        // The row that said "About us" says where it goes: the privacy policy page.
        press(R.string.lbl_read_our_privacy_policy)
        // The privacy row navigates to the policy page, and its back button returns to settings.
        assertEquals(R.id.fragmentPrivacyPolicy, destination())
        press(R.string.lbl_back_to_settings)
        assertEquals(R.id.media_fragment, destination())
        press(R.string.app_privacy_policy)
        assertEquals(R.id.fragmentPrivacyPolicy, destination())
        assertTrue(screen() is FragmentPrivacyPolicy)
        press(R.string.lbl_read_our_privacy_policy)
        // The policy page's own button shows the bottom sheet dialog.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is AppBottomSheetDialog)
        assertTrue(sheet.isShowing)
        press(R.string.lbl_read_the_full_policy)
        // The full policy opens as a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main()).nextStartedActivity!!.action)
        // Accepting opens the consent options (UMP's privacy options form) and closes the sheet.
        press(R.string.lbl_accept)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun repeatSwitchIsSaved() {
        start()
        openSettings()
        val repeat = switchOf(R.string.lbl_repeat_video)
        assertFalse(repeat.isChecked)
        repeat.performClick()
        assertTrue(prefs.getBoolean("videoRepeatVideoPlayer", false))
    }

    @Test
    fun rateUsOpensTheRatingDialog() {
        start()
        openSettings()
        press(R.string.str_rate_us)
        assertTrue(ratingDialog()!!.isAdded)
        assertTrue(shown(R.string.str_submit))
        // Rate us shows the in-app dialog and starts no activity.
        assertNull(shadowOf(main()).nextStartedActivity)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        start()
        openSettings()
        press(R.string.share_with_friends)
        val chooser = shadowOf(main()).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels in the chooser's EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The text carries the store link, with id= the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=${app.packageName}"))
    }

    @Test
    fun versionRowShowsTheAppVersion() {
        start()
        openSettings()
        press(R.string.lbl_app_version)
        assertEquals("App Version: ${BuildConfig.VERSION_NAME}", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun premiumEntryIsHiddenOnlyForAPremiumUser() {
        start()
        openSettings()
        assertTrue(shown(R.string.lbl_go_premium))
        // The row that once said "Feedback" opens the premium page.
        press(R.string.lbl_remove_ads_and_unlock_every_feature)
        assertEquals(R.id.subscriptionFragment, destination())
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        press(R.string.lbl_home)
        // Billing is driven by hand: setup finishes OK, then an update delivers one acknowledged
        // product_id_yearly purchase with purchaseState 0.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val billing = main().billing.value
        billing.onBillingSetupFinished(ok)
        billing.onPurchasesUpdated(ok, mutableListOf(Purchase(
            "{\"orderId\":\"o1\",\"productId\":\"product_id_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", "sig")))
        idle()
        // The purchase is saved as isAppPurchasedVideoPlayer, which hides the premium row.
        assertTrue(prefs.getBoolean("isAppPurchasedVideoPlayer", false))
        openSettings()
        assertFalse(shown(R.string.lbl_go_premium))
    }

    @Test
    fun backOnHomeOpensTheExitScreenAndExitFinishes() {
        start()
        assertEquals(R.id.home_navigation_item, destination())
        main().onBackPressedDispatcher.onBackPressed()
        // The counter is written during the back press itself, before the idle lets navigation
        // run.
        assertEquals(1, prefs.getInt("exitDialogFirstTimeAdded", 0))
        idle()
        assertEquals(R.id.exit_fragment, destination())
        // Back on the exit screen returns home; the next back opens the exit screen at once.
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.home_navigation_item, destination())
        main().onBackPressedDispatcher.onBackPressed()
        // Only 100 ms of idling: this visit opens the exit screen without the first visit's wait.
        idle(100)
        assertEquals(R.id.exit_fragment, destination())
        assertTrue(screen() is FragmentExit)
        assertTrue(shown(R.string.str_rate_us))
        UserScreen.press(app.getString(R.string.lbl_exit))
        // Exit finishes the activity.
        assertTrue(main().isFinishing)
    }

    private fun openRatingFromExit(): DialogRating {
        start()
        main().onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screen() is FragmentExit)
        press(R.string.str_rate_us)
        return ratingDialog()!!
    }

    private fun stars(dialog: DialogRating, rating: Float) {
        // Sets the stars directly on the dialog's rating bar.
        dialog.dialog!!.findViewById<ratingbar.BaseRatingBar>(R.id.rating_rate_rating_bar)!!.setRating(rating)
    }

    @Test
    fun lowRatingThanksAndIsRecorded() {
        val dialog = openRatingFromExit()
        stars(dialog, 2f)
        press(R.string.str_submit)
        // Two stars give a thank-you toast, record the rating, start nothing and close the dialog.
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("isRatedVideoPlayer", false))
        assertNull(shadowOf(main()).nextStartedActivity)
        assertNull(ratingDialog())
    }

    @Test
    fun highRatingOpensTheStorePage() {
        val dialog = openRatingFromExit()
        stars(dialog, 5f)
        press(R.string.str_submit)
        val store = shadowOf(main()).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Five stars open the store page for this package and record the rating.
        assertTrue(store.dataString!!.contains("id=${app.packageName}"))
        assertTrue(prefs.getBoolean("isRatedVideoPlayer", false))
    }

    @Test
    fun aRatedUserIsNotAskedAgain() {
        // Stored as rated before launch: neither the launch nor a direct showRateUsDialog call
        // adds the dialog.
        prefs.edit().putBoolean("isRatedVideoPlayer", true).commit()
        launch()
        assertNull(ratingDialog())
        main().showRateUsDialog()
        idle()
        assertNull(ratingDialog())
    }
}

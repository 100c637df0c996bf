/*
 * Robolectric tests that start EntranceActivity from the launcher intent and follow the
 * first-launch and later-launch flows by pressing shown text. They check the nav destination, the
 * language saved to preferences and the MainActivity intent. The main looper's clock is advanced
 * with idle rather than waited on, and Koin is stopped after each test so none of it leaks into
 * the next.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceLanguage
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoarding
import click.lastClickTime
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.Locale

/** The app's start and its entrance flows, from the launcher intent to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)

    @Before
    fun setUp() {
        // The click throttle keeps its last time in a top-level variable: each test starts afresh.
        lastClickTime = 0
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun controller(extra: String? = null): ActivityController<EntranceActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The optional extra goes under "notify"; the later-launch test puts its
        // notification-click value there.
        extra?.let { intent.putExtra("notify", it) }
        // Checked first, so a manifest change that moves the launcher fails here and not as an odd
        // cast later.
        assertEquals(EntranceActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EntranceActivity::class.java, intent)
    }

    private fun launch(extra: String? = null): EntranceActivity = controller(extra).setup().get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun host(activity: EntranceActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.fcv_entrance_fragment_container) as NavHostFragment

    private fun destination(activity: EntranceActivity) = host(activity).navController.currentDestination!!.id

    private fun screen(activity: EntranceActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * Each call takes the intent off the queue, so a second call returns the next one or null.
     */
    private fun startedActivity(activity: EntranceActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun launcherIntentShowsTheFirstEntranceScreen() {
        // Only created and started, not resumed: the first destination and its view already exist
        // by then.
        val controller = controller().create().start()
        val activity = controller.get()
        assertEquals(R.id.first_screen_fragment, destination(activity))
        assertTrue(screen(activity) is FragmentEntranceStart)
        assertTrue(screen(activity).view != null)
    }

    @Test
    fun firstLaunchGoesThroughLanguagePremiumOfferAndOnboardingToHome() {
        val activity = launch()
        // Fifteen seconds of looper time carry the splash through to the language screen.
        idle(15)
        assertEquals(R.id.fragmentEntranceLanguage, destination(activity))
        val language = screen(activity) as FragmentEntranceLanguage
        val rows = language.binding.recyclerView
        assertTrue(rows.childCount > 1)
        // Pressed by its shown name; selectedLanguage is set by the tap itself, before Continue.
        UserScreen.press("Français")
        val picked = language.selectedLanguage!!
        UserScreen.press(app.getString(R.string.lbl_continue))
        idle(1)
        // Continue saves the picked code and name under these keys.
        assertEquals(picked.code, prefs.getString("selectedLanguageCodeVideoPlayer", null))
        assertEquals(picked.name, prefs.getString("selectedLanguageNameVideoPlayer", null))

        // The remote flow type asks for the offer and the user is not premium.
        assertEquals(R.id.fragmentEntrancePremium, destination(activity))
        // Three seconds pass on the offer before its close is pressed, as in each flow that
        // reaches it.
        idle(3)
        UserScreen.press(app.getString(R.string.lbl_close))
        idle(1)
        assertEquals(R.id.fragmentOnBoarding, destination(activity))

        val onboarding = screen(activity) as FragmentOnBoarding
        UserScreen.press(app.getString(R.string.lbl_next))
        idle(1)
        // Next moves one page; Skip then leaves onboarding from page 1 straight to MainActivity.
        assertEquals(1, onboarding.currentPage)
        UserScreen.press(app.getString(R.string.lbl_skip))
        assertEquals(MainActivity::class.java.name, startedActivity(activity)!!.component!!.className)
        // Finishing onboarding clears the first-screen flag, so the next start is a later launch.
        assertFalse(prefs.getBoolean("showFirstScreenVideoPlayer", true))
    }

    @Test
    fun continueWithoutAPickSavesNoLanguage() {
        val activity = launch()
        idle(15)
        UserScreen.press(app.getString(R.string.lbl_continue))
        idle(1)
        // No pick means nothing is saved, yet Continue still leaves the language screen.
        assertNull(prefs.getString("selectedLanguageCodeVideoPlayer", null))
        assertNotEquals(R.id.fragmentEntranceLanguage, destination(activity))
    }

    @Test
    fun chosenLanguageAppliesToTheScreens() {
        val activity = launch()
        idle(15)
        UserScreen.press("Español")
        UserScreen.press(app.getString(R.string.lbl_continue))
        idle(3)
        // es is the code saved for Español.
        assertEquals("es", prefs.getString("selectedLanguageCodeVideoPlayer", null))
        // The entrance screens keep the language their activity started with; the next one reads the new one.
        UserScreen.press(app.getString(R.string.lbl_close))
        idle(1)
        UserScreen.press(app.getString(R.string.lbl_skip))
        val main = Robolectric.buildActivity(MainActivity::class.java, startedActivity(activity)).setup().get()
        idle(3)
        // Expected captions come from a configuration context set to es while the app context
        // keeps its original locale, so each caption must differ between the two for both asserts
        // to hold.
        val spanish = app.createConfigurationContext(
            Configuration(app.resources.configuration).apply { setLocale(Locale("es")) })
        // Every text under the decor view, so the tab captions are found wherever they are laid
        // out.
        val shown = UserScreen.texts(main.window.decorView)
        for (caption in listOf(R.string.lbl_home, R.string.lbl_favourites, R.string.lbl_settings)) {
            assertTrue(shown.contains(spanish.getString(caption)))
            assertFalse(shown.contains(app.getString(caption)))
        }
    }

    @Test
    fun laterLaunchGoesFromSplashThroughTheOfferToHome() {
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).commit()
        // Not a first launch and started from a notification: the second splash shows and the
        // click is logged.
        val activity = launch(extra = "notification Click")
        assertEquals(R.id.first_screen_fragment_two, destination(activity))
        assertTrue(ShadowLog.getLogsForTag("VideoPlayerLog").any { it.msg == "VIDEO_NOTIFICATION_CLICKED" })
        // Twenty seconds for this splash before the offer appears.
        idle(20)
        assertEquals(R.id.fragmentEntrancePremium, destination(activity))
        idle(3)
        UserScreen.press(app.getString(R.string.lbl_close))
        // Close on the offer starts MainActivity directly, with no onboarding.
        assertEquals(MainActivity::class.java.name, startedActivity(activity)!!.component!!.className)
    }
}

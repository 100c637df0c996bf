/*
 * Robolectric tests that open a video from the home list and drive ActivityVideoPlayer through its
 * controls. setUp writes three WAV files (alpha, bravo, charlie, each named .mp4) into a temporary
 * Movies folder, roots MediaStoreStandIn there and grants READ_MEDIA_VIDEO. Each test builds
 * MainActivity, selects the videos tab, taps a row, takes the intent that tap started and builds
 * the player activity from it. Controls are pressed by the words they show, and results are read
 * from the shared ExoPlayer in PlayerSession.instance and from the app_preferences file. Work runs
 * only while waitFor and idle advance the main looper, and tearDown releases the player and stops
 * Koin so the next test starts afresh.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.dialogs.AspectRatioDialog
import app.ui.dialogs.PlaybackSpeedDialog
import app.player.PlayerSession
import click.lastClickTime
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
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
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Opening a video from the home list: the tutorial once, then the player and its controls. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    /**
     * A fresh root per test: the Movies folder, the provider's root and the screenshot folder all
     * live under it, so no file carries over from one test to the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * The tests write flags the app reads (firstTimeTutorialSc, isPipEnabledVideoPlayer) and read
     * back values the app stores (videoShuffleVideoPlayer, playbackSpeedPlayer,
     * videoFullScreenVideoPlayer1) through this same file.
     */
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)
    /**
     * An index here matches both the row position and the player's media item index: the tests
     * compare videos[1] with the player's item 1 after tapping row 1.
     */
    private lateinit var videos: List<File>

    @Before
    fun setUp() {
        // lastClickTime is top-level state that outlives a test, so it starts at zero here and is
        // zeroed again before presses that come soon after others, in openOptions and in the
        // aspect-ratio test's choose.
        lastClickTime = 0
        // Robolectric has no video decoders: the files hold a minute of PCM audio (WAV), which
        // media3's own extractors read whatever the file is called.
        val dir = folder.newFolder("Movies")
        // All three files get the same bytes, so they differ only by name and path.
        videos = listOf("alpha", "bravo", "charlie").map { File(dir, "$it.mp4").apply { writeBytes(wav()) } }
        MediaStoreStandIn.setRoot(folder.root)
        // Registered under the authority media, so contentResolver calls on MediaStore URIs reach
        // MediaStoreStandIn, which serves the files below the folder root.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // commit() is used for every preference write in these tests, so the file is written
        // before the call returns.
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).commit()
    }

    @After
    fun tearDown() {
        // PlayerSession.instance outlives the test, so its player is released and cleared; exo()
        // in the next test then sees only the player that test's activity made.
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        // Each test gets a new application that starts Koin again; clearing the global context
        // lets that second start go through.
        stopKoin()
    }

    private fun wav(): ByteArray {
        // One minute of 8-bit mono samples at 8000 per second: 8000 × 60 = 480,000 data bytes
        // after a 44-byte header.
        val data = 8000 * 60
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
            // plus the data, here 480,036.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // fmt chunk: 16 bytes long, format 1 (PCM), 1 channel, 8000 samples per second and
            // 8000 bytes per second, since each sample is one byte.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000)
            // Block align of 1 byte and 8 bits per sample; the sample bytes after the data header
            // are left as ByteBuffer.allocate fills them.
            putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due within that
     * span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper (and lets background loaders run) until [done] holds. */
    private fun waitFor(what: String, state: () -> String = { "" }, done: () -> Boolean) {
        // At most 100 rounds of 100 ms looper time plus 20 ms real sleep for loader threads: about
        // 10 s of looper time before giving up.
        repeat(100) {
            if (done()) return
            idle(100)
            Thread.sleep(20)
        }
        // Built only on timeout: warnings and worse, plus everything tagged progressbar, go into
        // the failure message with stack traces cut to 1500 characters.
        val logs = org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN || it.tag == "progressbar" }
            .joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable?.stackTraceToString()?.take(1500) ?: ""}" }
        // done() is checked once more, so a condition that turns true during the last round still
        // passes; otherwise the message carries what, state() and the logs.
        assertTrue("timed out waiting for $what ${state()}\n$logs", done())
    }

    /**
     * Depth-first in child order; the first RecyclerView found wins, and null means there is none
     * below view.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The same depth-first search for any view type; view itself is checked before its children.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The words the layouts show, as the user reads them. */
    private fun words(id: Int) = app.getString(id)

    /** Taps the shown view that says the string [id] (in [root], or the topmost window that shows it). */
    private fun press(id: Int, root: View? = null) {
        // The idle lets work the click posted run before the test looks at the screen.
        UserScreen.press(words(id), root)
        idle(50)
    }

    private fun shown(id: Int, root: View? = null) = UserScreen.find(words(id), root) != null

    /** The player's options sheet, opened from its "Options" button. */
    private fun openOptions(): android.app.Dialog {
        // Zeroed so this press is not taken as a repeat of the press before it.
        lastClickTime = 0
        press(R.string.lbl_options)
        idle(100)
        // The sheet is whichever dialog Robolectric saw last; the !! fails the test if no dialog
        // opened at all.
        return ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }
    }

    /** Runs [block] as on a device of API [level] (the code picks its path by Build.VERSION.SDK_INT). */
    private fun <T> onApi(level: Int, block: () -> T): T {
        // SDK_INT is a static final field, so it is set by reflection; the finally restores it
        // even if block throws, so later code sees the real level.
        val was = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)
        try {
            return block()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", was)
        }
    }

    /**
     * The cast fails if the container holds anything but a NavHostFragment.
     */
    private fun navHost(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(main.binding.fragmentContainer.id) as NavHostFragment

    /** MainActivity with the VIDEOS tab showing its rows. */
    private fun videosTab(count: Int = videos.size): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = navHost(main).childFragmentManager.primaryNavigationFragment as FragmentHome
        // Tab 1 is the VIDEOS tab.
        home.binding.tabLayout.getTabAt(1)!!.select()
        var rows: RecyclerView? = null
        // The state lambda only feeds the timeout message: fragment names, tab count, pager page
        // and visibility, loaded videos and row counts.
        waitFor("the video rows", {
            "fragments=${navHost(main).childFragmentManager.fragments.map { it.javaClass.simpleName }} tabs=${home.binding.tabLayout.tabCount} " +
                "pager=${home.binding.viewPager.currentItem}/${home.binding.viewPager.visibility} videos=${main.preferenceHolder.mediaViewModel().videos.size} " +
                "rows=${rows?.adapter?.itemCount}/${rows?.childCount}"
        }) {
            // The tab pages live beside the home screen, in the nav host's fragment manager.
            val list = navHost(main).childFragmentManager.fragments.filterIsInstance<FragmentAllVideos>().firstOrNull()
            // rows is looked up again every round, since the list fragment and its view may appear
            // only after some idling.
            rows = list?.view?.let { recycler(it) }
            // Plain ints are MeasureSpecs of mode UNSPECIFIED with sizes 1080 and 1920; layout
            // then places the list in a 1080×1920 box so its rows become child views.
            rows?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            (rows?.childCount ?: 0) >= count
        }
        return main to rows!!
    }

    private fun tapRow(rows: RecyclerView, position: Int) {
        // Needs the row bound as a child, which the layout in videosTab provides; the !! fails the
        // test if position has no view holder.
        val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        idle(50)
    }

    private fun startedPlayer(main: MainActivity): Intent {
        var intent: Intent? = null
        // Started intents queue up on the shadow; each round drains the queue, skipping any not
        // aimed at ActivityVideoPlayer, and the elvis keeps a found intent across rounds.
        waitFor("the player to start") {
            intent = intent ?: generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ActivityVideoPlayer::class.java.name }
            intent != null
        }
        assertEquals(ActivityVideoPlayer::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    private fun openPlayer(position: Int, count: Int = videos.size): ActivityVideoPlayer {
        // With the tutorial marked as seen, the tap goes straight to the player.
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, rows) = videosTab(count)
        tapRow(rows, position)
        // setup() runs create, start, postCreate, resume and visible in one call.
        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).setup().get()
        // count is the expected list length, which is 2 once a video has been deleted.
        waitFor("the list in the player") { exo().mediaItemCount == count }
        return player
    }

    private fun exo(): ExoPlayer = PlayerSession.instance.player!!

    /** Pauses the player and lets what it reported so far arrive (the files play through in no time here). */
    private fun settle() {
        // Three rounds of 50 ms real sleep and 100 ms looper time let the playback thread's
        // reports reach listeners on the main thread.
        exo().pause()
        repeat(3) { Thread.sleep(50); idle(100) }
    }

    /** One touch event on [view] with a finger at each of [points]. */
    private fun touch(view: View, action: Int, downTime: Long, time: Long, vararg points: Pair<Float, Float>) {
        // Pointer ids run 0, 1, … in the order of points; every pointer is a finger with pressure
        // and size 1.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f } }
        // After the coordinates: no meta or button state, precision 1 on both axes, device 0, no
        // edge flags, touchscreen source, no flags.
        val event = MotionEvent.obtain(downTime, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        view.dispatchTouchEvent(event)
        // Recycled right after dispatch, since the view handles the event synchronously.
        event.recycle()
    }

    private fun doubleTap(view: View, x: Float, y: Float) {
        val start = SystemClock.uptimeMillis()
        // Two taps starting 150 ms apart, each held 50 ms, so 100 ms pass between the first up and
        // the second down.
        for (down in listOf(start, start + 150)) {
            touch(view, MotionEvent.ACTION_DOWN, down, down, x to y)
            touch(view, MotionEvent.ACTION_UP, down, down + 50, x to y)
        }
    }

    @Test
    fun firstTapShowsTheTutorialThenPlaysTheListFromTheTappedVideo() {
        // The tutorial flag is unset in this test, so the tap opens the tutorial first.
        val (main, rows) = videosTab()
        tapRow(rows, 1)
        assertEquals(R.id.tutorial_fragment, navHost(main).navController.currentDestination!!.id)
        val tutorial = navHost(main).childFragmentManager.primaryNavigationFragment as FragmentTutorial
        // The tap itself marks the tutorial as seen, so later taps skip it.
        assertTrue(prefs.getBoolean("firstTimeTutorialSc", false))
        // The first page offers Skip; Play shows on the last page only.
        assertTrue(shown(R.string.lbl_skip))
        assertFalse(shown(R.string.lbl_play))
        // The page that says "Pinch to zoom" shows the zoom picture.
        val pager = tutorial.binding.viewPager
        // Jumps without smooth scrolling, so the page is in place after one idle.
        pager.setCurrentItem(3, false)
        idle(100)
        val home = main.window.decorView
        assertTrue(UserScreen.texts(home).toString(), words(R.string.lbl_pinch_to_zoom) in UserScreen.texts(home))
        // The page on screen is the one whose left edge equals the pager's scroll offset; single()
        // fails if none or more than one match.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        assertEquals(words(R.string.lbl_pinch_to_zoom), page.contentDescription)
        // Page 5 is the last page, the one that shows Play.
        pager.setCurrentItem(5, false)
        idle(100)
        press(R.string.lbl_play)
        // Only created, so the listener below is added before the player starts and its first
        // switch to playing is not missed.
        val screen = Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).create()
        var played = false
        // played latches: once true it stays true, however often playback stops and starts again.
        exo().addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        val player = screen.start().postCreate(null).resume().visible().get()
        waitFor("the list in the player") { exo().mediaItemCount == videos.size }
        // The list starts at the tapped row (the player may move on by itself: Robolectric cannot render these files).
        assertEquals(1, PlayerSession.instance.currentIndex)
        assertEquals(videos[1].absolutePath, exo().getMediaItemAt(1).localConfiguration!!.uri.path)
        // It plays (Robolectric plays these files through in no time, so the player's state now tells little).
        waitFor("playback") { played }
        // Only the tapped video is marked recent.
        assertTrue(player.playlistItems[1]!!.isRecent)
        assertFalse(player.playlistItems[0]!!.isRecent)
    }

    @Test
    fun laterTapsGoStraightToThePlayer() {
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, rows) = videosTab()
        // The flag is set, so the destination after the tap is not the tutorial.
        tapRow(rows, 2)
        assertTrue(navHost(main).navController.currentDestination!!.id != R.id.tutorial_fragment)
        Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).setup()
        waitFor("the list in the player") { exo().mediaItemCount == videos.size }
        // The player starts on item 2, the tapped row.
        assertEquals(2, PlayerSession.instance.currentIndex)
    }

    @Test
    fun resizeButtonCyclesCropFitStretch() {
        val player = openPlayer(0)
        val shown = mutableListOf<String>()
        // Each press names the new mode in hintView; the names are collected in order.
        repeat(4) {
            press(R.string.lbl_resize)
            assertTrue(player.binding.hintView.isShown)
            shown += player.binding.hintView.text.toString()
        }
        assertEquals(listOf("CROP", "FIT TO SCREEN", "STRETCH", "CROP"), shown)
        // The stored mode after the fourth press, CROP, is 2; the pinch test reads 3 for FIT.
        assertEquals(2, prefs.getInt("videoFullScreenVideoPlayer1", 1))
    }

    @Test
    fun lockedScreenIgnoresBackUntilUnlocked() {
        val player = openPlayer(0)
        press(R.string.lbl_lock)
        assertTrue(shown(R.string.lbl_unlock))
        // While locked, back leaves the activity open.
        player.onBackPressedDispatcher.onBackPressed()
        assertFalse(player.isFinishing)
        press(R.string.lbl_unlock)
        assertFalse(shown(R.string.lbl_unlock))
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
        // Leaving also stops playback.
        assertFalse(exo().playWhenReady)
    }

    @Test
    fun repeatAndShuffleToggleThePlayerAndShuffleIsRemembered() {
        openPlayer(0)
        press(R.string.lbl_repeat)
        // Repeat cycles from one to off.
        assertEquals(Player.REPEAT_MODE_ONE, exo().repeatMode)
        press(R.string.lbl_repeat)
        assertEquals(Player.REPEAT_MODE_OFF, exo().repeatMode)
        // Shuffle is among the tools.
        assertFalse(shown(R.string.lbl_shuffle))
        press(R.string.lbl_tools)
        press(R.string.lbl_shuffle)
        assertTrue(exo().shuffleModeEnabled)
        assertTrue(prefs.getBoolean("videoShuffleVideoPlayer", false))
        press(R.string.lbl_shuffle)
        assertFalse(exo().shuffleModeEnabled)
        // Shuffle off is stored as false, read with a default of true so a missing key fails too.
        assertFalse(prefs.getBoolean("videoShuffleVideoPlayer", true))
        // Hide takes the bottom controls away; "Show controls" brings them back.
        press(R.string.lbl_hide)
        assertFalse(shown(R.string.lbl_repeat))
        press(R.string.lbl_show_controls)
        assertTrue(shown(R.string.lbl_repeat))
    }

    @Test
    fun optionsSheetFavouriteMarksThePlayingVideo() {
        val player = openPlayer(1)
        val dialog = openOptions()
        // Pressed with no idle between: the files don't decode here, so a running looper lets the player move on.
        UserScreen.press(words(R.string.lbl_favourite))
        // The first press marks currentVideoItem as favourite and toasts add_to_favorite; the
        // second press clears the mark.
        assertTrue(player.currentVideoItem!!.isFavorite)
        assertEquals(app.getString(R.string.add_to_favorite), ShadowToast.getTextOfLatestToast())
        UserScreen.press(words(R.string.lbl_favourite))
        assertFalse(player.currentVideoItem!!.isFavorite)
        // The sheet's icon closes it.
        press(R.string.lbl_close)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun playPauseNextAndPreviousActOnThePlayersList() {
        val player = openPlayer(0)
        // The files play through in no time here and the player may be on any item by now: it starts
        // again from the first one, and the taps below run without idling.
        exo().seekTo(0, 0L)
        // The controller must be showing for the centre button to be found as shown.
        player.binding.doubleTapView.showController()
        // The player's centre button says Play or Pause; a tap does what it says.
        val says = player.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)!!.contentDescription.toString()
        assertTrue(says, says in listOf(words(androidx.media3.ui.R.string.exo_controls_play_description), words(androidx.media3.ui.R.string.exo_controls_pause_description)))
        // playWhenReady before the taps; each tap flips it, whichever value it started with.
        val playing = exo().playWhenReady
        UserScreen.press(says)
        assertEquals(!playing, exo().playWhenReady)
        UserScreen.press(says)
        assertEquals(playing, exo().playWhenReady)
        // The bottom row's Next, then the player's Previous.
        UserScreen.press(words(R.string.lbl_next), player.binding.bottomControls)
        assertEquals(1, exo().currentMediaItemIndex)
        assertEquals(videos[1].absolutePath, exo().currentMediaItem!!.localConfiguration!!.uri.path)
        // From the start of item 1, Previous goes back to item 0.
        UserScreen.press(words(androidx.media3.ui.R.string.exo_controls_previous_description))
        assertEquals(0, exo().currentMediaItemIndex)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun speedSheetSetsThePlayersSpeedAndRemembersIt() {
        // The screen is 360dp wide by 640dp high here, narrow enough to test that the six speeds
        // fit.
        val player = openPlayer(0)
        press(R.string.lbl_speed)
        idle(100)
        // Found by its fragment tag; the cast fails if another sheet opened instead.
        val sheet = player.supportFragmentManager.findFragmentByTag("PlaybackSpeedDialog") as PlaybackSpeedDialog
        // All six speeds show at once, side by side within the sheet's width.
        val rows = recycler(sheet.dialog!!.window!!.decorView)!!
        val speeds = listOf("Normal", "2.0x", "2.5x", "3.0x", "3.5x", "4.0x")
        assertEquals(speeds, UserScreen.texts(rows))
        assertEquals(speeds.size, rows.childCount)
        // Each row's left is at least 0 and its right at most the list's width; width must be
        // above zero so an unmeasured list cannot pass.
        assertTrue("${rows.width}: ${(0 until rows.childCount).map { rows.getChildAt(it).right }}",
            rows.width > 0 && (0 until rows.childCount).all { rows.getChildAt(it).let { row -> row.left >= 0 && row.right <= rows.width } })
        UserScreen.press("2.0x")
        // 2.0x sets the player's speed and stores it as a float.
        assertEquals(2f, exo().playbackParameters.speed)
        assertEquals(2f, prefs.getFloat("playbackSpeedPlayer", 1f))
    }

    @Test
    fun muteAndUnmuteTheMusicStream() {
        val player = openPlayer(0)
        // The activity's own AudioManager, so the stream's mute state is read back directly.
        val audio = player.audioManager!!
        press(R.string.lbl_tools)
        press(R.string.lbl_mute)
        // Once muted, the control reads Unmute, and that press clears the mute.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        press(R.string.lbl_unmute)
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun equalizerOpensAndItsSwitchTurnsTheEffectsOnAndOff() {
        openPlayer(0)
        press(R.string.lbl_tools)
        press(R.string.lbl_eq)
        idle(100)
        // The equalizer sheet is the latest dialog.
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val switch = find(sheet, SwitchCompat::class.java)!!
        // The first SeekBar's parent is taken as the block of controls, hidden while the effects
        // are off.
        val controls = find(sheet, android.widget.SeekBar::class.java)!!.parent as View
        assertEquals(View.GONE, controls.visibility)
        // The switch turns the equalizer, bass boost and virtualizer of the player's session on (a missing one would throw).
        switch.performClick()
        // equalizer.AudioEffectsState.enabled follows the switch each time.
        assertTrue(equalizer.AudioEffectsState.enabled)
        assertEquals(View.VISIBLE, controls.visibility)
        switch.performClick()
        assertFalse(equalizer.AudioEffectsState.enabled)
    }

    @Test
    fun screenshotIsSavedAsAPictureInTheGallery() {
        val player = openPlayer(0)
        // MediaStoreStandIn makes the picture's file in this folder under the root.
        val saved = File(folder.root, "Pictures/HD Video Player")
        // Robolectric cannot close a ParcelFileDescriptor on this JDK (java.io is not opened to it), so the
        // picture's stream is served here: it writes the file the MediaStore stand-in made for the insert.
        for (id in 1L..20L) {
            // Ids 1 to 20 cover the row id the insert may get; each supplier opens the one file in
            // saved, so a second file there makes single() fail.
            shadowOf(app.contentResolver).registerOutputStreamSupplier(
                android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            ) { java.io.FileOutputStream(saved.listFiles()!!.single()) }
        }
        press(R.string.lbl_tools)
        // The files don't decode here, so the player may move on while the looper runs: the shot is of the video shown at the tap.
        val video = player.currentVideoItem!!.videoFile.nameWithoutExtension
        press(R.string.lbl_shot)
        // Done once the toast says Screenshot saved.
        waitFor("the screenshot", { "files=${saved.list()?.toList()} toast=${ShadowToast.getTextOfLatestToast()}" }) {
            ShadowToast.getTextOfLatestToast() == "Screenshot saved"
        }
        val file = saved.listFiles()!!.single()
        // The name is the video's name, an underscore and more, ending in .png, and the file is
        // not empty.
        assertTrue(file.name, file.name.startsWith(video + "_") && file.name.endsWith(".png") && file.length() > 0)
    }

    @Test
    fun pipButtonEntersPictureInPictureOnlyWhenEnabledInSettings() {
        // The feature is declared so the activity may enter picture-in-picture.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val player = openPlayer(0)
        // Set after the player opens: the setting is read at the tap.
        prefs.edit().putBoolean("isPipEnabledVideoPlayer", true).commit()
        // The icon beside Back.
        press(R.string.lbl_picture_in_picture)
        assertTrue(player.isInPictureInPictureMode)
        assertFalse(player.isFinishing)
        // Back to full screen; the options sheet's "Floating window" does the same.
        ReflectionHelpers.setField(shadowOf(player), "isInPictureInPictureMode", false)
        val sheet = openOptions()
        press(R.string.lbl_floating_window)
        assertTrue(player.isInPictureInPictureMode)
        assertFalse(sheet.isShowing)
        assertFalse(player.isFinishing)
        // With picture-in-picture off in the settings, PiP leaves the player.
        ReflectionHelpers.setField(shadowOf(player), "isInPictureInPictureMode", false)
        prefs.edit().putBoolean("isPipEnabledVideoPlayer", false).commit()
        // With the setting off, the same control finishes the activity instead.
        press(R.string.lbl_pip)
        assertTrue(player.isFinishing)
    }

    @Test
    fun rotateTurnsTheScreenAndFlipMirrorsThePicture() {
        val player = openPlayer(0)
        press(R.string.lbl_rotate)
        // Rotate requests sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        // The player's surface is a TextureView, so its transform matrix shows the mirroring.
        val texture = player.binding.doubleTapView.videoSurfaceView as android.view.TextureView
        // getTransform(null) returns a new Matrix; MSCALE_X is -1 while mirrored and 1 otherwise.
        val scaleX = { FloatArray(9).also { texture.getTransform(null).getValues(it) }[Matrix.MSCALE_X] }
        press(R.string.lbl_flip)
        assertEquals(-1f, scaleX())
        press(R.string.lbl_flip)
        assertEquals(1f, scaleX())
    }

    @Test
    fun doubleTapOnTheRightOrLeftSeeksAndShowsTheOverlay() {
        val player = openPlayer(0)
        // Paused and settled so the position stays where the seek puts it.
        settle()
        exo().seekTo(0, 20_000L)
        val view = player.binding.doubleTapView
        val overlay = player.binding.youTubeOverlay
        // Right side at 90% width, upper quarter: forward 10 s, from 20,000 to 30,000 ms.
        doubleTap(view, view.width * 0.9f, view.height * 0.25f)
        assertEquals(30_000L, exo().currentPosition)
        assertEquals(View.VISIBLE, overlay.visibility)
        // The series ends when no tap follows: the overlay hides.
        idle(700)
        assertEquals(View.INVISIBLE, overlay.visibility)
        // Left side at 10% width: back 10 s, from 30,000 to 20,000 ms.
        doubleTap(view, view.width * 0.1f, view.height * 0.25f)
        assertEquals(20_000L, exo().currentPosition)
        assertEquals(View.VISIBLE, overlay.visibility)
    }

    @Test
    fun touchingTheTimeBarSeeksThePlayer() {
        val player = openPlayer(0)
        settle()
        exo().seekTo(0, 0L)
        // Waits for item 0 to be ready with a known duration, since the tap's position is a share
        // of it.
        waitFor("the first video", { "state=${exo().playbackState} duration=${exo().duration}" }) {
            exo().playbackState == Player.STATE_READY && exo().duration > 0
        }
        player.binding.doubleTapView.showController()
        idle(100)
        val bar = player.findViewById<DefaultTimeBar>(androidx.media3.ui.R.id.exo_progress)!!
        // The middle of the bar, halfway along its width.
        val at = bar.width / 2f to bar.height / 2f
        val time = SystemClock.uptimeMillis()
        touch(bar, MotionEvent.ACTION_DOWN, time, time, at)
        touch(bar, MotionEvent.ACTION_UP, time, time + 100, at)
        val half = exo().duration / 2
        // Within a twentieth of the duration of the half: for the minute-long files, 30 s give or
        // take 3 s.
        assertTrue("${exo().currentPosition} of ${exo().duration}", Math.abs(exo().currentPosition - half) < exo().duration / 20)
    }

    @Test
    fun aspectRatioSheetShapesThePicture() {
        val player = openPlayer(0)
        val frame = player.findViewById<AspectRatioFrameLayout>(androidx.media3.ui.R.id.exo_content_frame)!!
        // Each choice reopens the sheet, picks ratio, then measures the content frame at exactly
        // 600×400.
        fun choose(ratio: String): Pair<Int, Int> {
            lastClickTime = 0
            press(R.string.lbl_ratio)
            idle(100)
            val sheet = player.supportFragmentManager.findFragmentByTag("AspectRatioDialog") as AspectRatioDialog
            // Every ratio shows in the sheet's row.
            assertEquals(listOf("Default", "1:1", "3:4", "9:16"), UserScreen.texts(recycler(sheet.dialog!!.window!!.decorView)!!))
            UserScreen.press(ratio)
            idle(100)
            val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
            frame.measure(exactly(600), exactly(400))
            return frame.measuredWidth to frame.measuredHeight
        }
        // 1:1 inside 600×400 is limited by the height: 400×400.
        assertEquals(400 to 400, choose("1:1"))
        // 9:16 keeps the height of 400, so the width is 400 × 9 / 16 = 225.
        assertEquals(225 to 400, choose("9:16"))
        // "Default" follows the video's own shape (these files have no picture: the whole frame).
        assertEquals(600 to 400, choose("Default"))
    }

    @Test
    fun pinchZoomsTheVideoInFitModeAndResizeResetsIt() {
        val player = openPlayer(0)
        val view = player.binding.doubleTapView
        val container = player.findViewById<View>(R.id.videoSurfaceContainer)!!
        val y = view.height * 0.25f
        val time = SystemClock.uptimeMillis()
        // First finger at x 10, then a second at 310 with pointer index 1 encoded into the action:
        // 300 pixels apart.
        touch(view, MotionEvent.ACTION_DOWN, time, time, 10f to y)
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), time, time + 10, 10f to y, 310f to y)
        // The pinch starts once the fingers are 450 pixels apart; spreading on to 675 is 1.5 times, applied half way.
        touch(view, MotionEvent.ACTION_MOVE, time, time + 20, -65f to y, 385f to y)
        // -65 to 385 is 450 apart, where the pinch starts; -177.5 to 497.5 is 675 apart, 675 / 450
        // = 1.5, and half of the extra 0.5 gives 1.25.
        touch(view, MotionEvent.ACTION_MOVE, time, time + 30, -177.5f to y, 497.5f to y)
        assertEquals(1.25f, container.scaleX)
        assertEquals(1.25f, container.scaleY)
        // The hint shows the scale as a percentage.
        assertEquals("125 %", player.binding.seekHintView.text.toString())
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)
        // The pinch switches to FIT, stored as 3.
        assertEquals(3, prefs.getInt("videoFullScreenVideoPlayer1", 1))
        // Lifting the second finger ends the pinch and hides the hint.
        touch(view, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), time, time + 40, -177.5f to y, 497.5f to y)
        assertEquals(View.GONE, player.binding.seekHintView.visibility)
        press(R.string.lbl_resize)
        // Resize resets the zoom to 1 and moves on from FIT to STRETCH.
        assertEquals(1f, container.scaleX)
        assertEquals("STRETCH", player.binding.hintView.text.toString())
    }

    @Test
    fun atTheEndOfTheListItStopsWithoutWrapping() {
        openPlayer(0)
        settle()
        var ended = false
        // ended latches on the first STATE_ENDED report.
        exo().addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) { ended = ended || playbackState == Player.STATE_ENDED }
        })
        // Starts the last item from its beginning.
        exo().seekTo(2, 0L)
        exo().play()
        waitFor("the end of the last video") { ended }
        // Extra looper time so whatever follows the end has run before the checks.
        idle(500)
        // It stops on the video it started from, at its beginning.
        assertFalse(exo().playWhenReady)
        assertFalse(exo().isPlaying)
        assertEquals(0, exo().currentMediaItemIndex)
        assertEquals(0L, exo().currentPosition)
    }

    @Test
    fun aPlaybackErrorMovesToTheNextVideo() {
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, rows) = videosTab()
        // Overwritten after the list loaded, so the row still exists; the file becomes 4096 copies
        // of one byte, which the player reports as an error.
        videos[0].writeBytes(ByteArray(4096) { 0x5A })
        tapRow(rows, 0)
        val screen = Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).create()
        // What the player reports, in order ("move index/reason").
        val events = mutableListOf<String>()
        // Added before start, so even the first transition is recorded.
        exo().addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { events += "error" }
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { events += "move ${exo().currentMediaItemIndex}/$reason" }
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) events += "play ${exo().currentMediaItemIndex}" }
        })
        screen.start().postCreate(null).resume().visible()
        waitFor("the next video to play", { "$events" }) { "play 1" in events }
        // (The files play through in no time here: what follows the first video played may vary.)
        val seek = Player.MEDIA_ITEM_TRANSITION_REASON_SEEK
        // Only the first four events are checked: the list loads at 0, the error, a seek to 1,
        // then playing on 1.
        assertEquals(listOf("move 0/${Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED}", "error", "move 1/$seek", "play 1"), events.take(4))
    }

    @Test
    fun optionsSheetSharesThenDeletesThePlayingVideoAfterTheSystemConfirms() {
        val player = openPlayer(0)
        settle()
        // Item 1 becomes the playing video, so share and delete act on it.
        exo().seekTo(1, 0L)
        val video = videos[1]
        val dialog = openOptions()
        press(R.string.lbl_share)
        // Share starts a chooser that wraps an ACTION_SEND.
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI resolves through the provider to the file's path in column _data.
        app.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(video.path, it.getString(0))
        }
        assertFalse(dialog.isShowing)

        openOptions()
        press(R.string.lbl_delete)
        // Delete asks through an IntentSender, and the shadow records that request.
        val request = shadowOf(player).lastIntentSenderRequest!!
        // The system deletes the file the request names, then answers OK.
        assertEquals(1, app.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data = ?", arrayOf(video.path)))
        // RESULT_OK goes to the launcher registered under the request's code.
        player.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent())
        waitFor("the player to close") { player.isFinishing }
        assertFalse(video.exists())
        assertFalse(exo().playWhenReady)
        waitFor("the list without it") { player.preferenceHolder.mediaViewModel().videos.none { it.videoFile.name == video.name } }

        // Below API 30 the player asks by itself: its Cancel keeps the video, its Delete removes it.
        val again = openPlayer(0, count = 2)
        val first = again.currentVideoItem!!
        openOptions()
        // The older level applies only around the press, so only the delete path sees API 29.
        onApi(29) { press(R.string.lbl_delete) }
        val ask = ShadowDialog.getLatestDialog()!!
        assertTrue(ask.isShowing)
        // Cancel closes the dialog and keeps the player open.
        press(R.string.lbl_cancel)
        assertFalse(ask.isShowing)
        assertFalse(again.isFinishing)
        onApi(29) { press(R.string.lbl_delete) }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        // The dialog's own Delete removes the video, then the player closes.
        press(R.string.lbl_delete)
        assertFalse(ShadowDialog.getLatestDialog()!!.isShowing)
        waitFor("the player to close") { again.isFinishing }
        waitFor("the list without it") { again.preferenceHolder.mediaViewModel().videos.none { it.videoFile.name == first.videoFile.name } }
    }
}

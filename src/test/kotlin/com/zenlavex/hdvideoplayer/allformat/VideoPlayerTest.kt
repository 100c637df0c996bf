package com.zenlavex.hdvideoplayer.allformat

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Opening a video from the home list: the tutorial once, then the player and its controls. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)
    private lateinit var videos: List<File>

    @Before
    fun setUp() {
        lastClickTime = 0
        // Robolectric has no video decoders: the files hold a minute of PCM audio (WAV), which
        // media3's own extractors read whatever the file is called.
        val dir = folder.newFolder("Movies")
        videos = listOf("alpha", "bravo", "charlie").map { File(dir, "$it.mp4").apply { writeBytes(wav()) } }
        MediaStoreStandIn.setRoot(folder.root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false).commit()
    }

    @After
    fun tearDown() {
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        stopKoin()
    }

    private fun wav(): ByteArray {
        val data = 8000 * 60
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000)
            putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper (and lets background loaders run) until [done] holds. */
    private fun waitFor(what: String, state: () -> String = { "" }, done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            idle(100)
            Thread.sleep(20)
        }
        val logs = org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN || it.tag == "progressbar" }
            .joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable?.stackTraceToString()?.take(1500) ?: ""}" }
        assertTrue("timed out waiting for $what ${state()}\n$logs", done())
    }

    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun sheetBinding(view: View): app.ui.binding.DialogSheetBinding? =
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) as? app.ui.binding.DialogSheetBinding
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { sheetBinding(g.getChildAt(it)) } }

    private fun navHost(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(main.binding.fragmentContainer.id) as NavHostFragment

    /** MainActivity with the VIDEOS tab showing its rows. */
    private fun videosTab(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = navHost(main).childFragmentManager.primaryNavigationFragment as FragmentHome
        home.binding.tabLayout.getTabAt(1)!!.select()
        var rows: RecyclerView? = null
        waitFor("the video rows", {
            "fragments=${navHost(main).childFragmentManager.fragments.map { it.javaClass.simpleName }} tabs=${home.binding.tabLayout.tabCount} " +
                "pager=${home.binding.viewPager.currentItem}/${home.binding.viewPager.visibility} videos=${main.preferenceHolder.mediaViewModel().videos.size} " +
                "rows=${rows?.adapter?.itemCount}/${rows?.childCount}"
        }) {
            // The tab pages live beside the home screen, in the nav host's fragment manager.
            val list = navHost(main).childFragmentManager.fragments.filterIsInstance<FragmentAllVideos>().firstOrNull()
            rows = list?.view?.let { recycler(it) }
            rows?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            (rows?.childCount ?: 0) >= videos.size
        }
        return main to rows!!
    }

    private fun tapRow(rows: RecyclerView, position: Int) {
        val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        idle(50)
    }

    private fun startedPlayer(main: MainActivity): Intent {
        var intent: Intent? = null
        waitFor("the player to start") {
            intent = shadowOf(main).nextStartedActivity ?: intent
            intent != null
        }
        assertEquals(ActivityVideoPlayer::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    private fun openPlayer(position: Int): ActivityVideoPlayer {
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, rows) = videosTab()
        tapRow(rows, position)
        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).setup().get()
        waitFor("the list in the player") { exo().mediaItemCount == videos.size }
        return player
    }

    private fun exo(): ExoPlayer = PlayerSession.instance.player!!

    @Test
    fun firstTapShowsTheTutorialThenPlaysTheListFromTheTappedVideo() {
        val (main, rows) = videosTab()
        tapRow(rows, 1)
        assertEquals(R.id.tutorial_fragment, navHost(main).navController.currentDestination!!.id)
        val tutorial = navHost(main).childFragmentManager.primaryNavigationFragment as FragmentTutorial
        assertTrue(prefs.getBoolean("firstTimeTutorialSc", false))
        tutorial.binding.materialButton.performClick()
        val screen = Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).create()
        var played = false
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
        assertTrue(player.playlistItems[1]!!.isRecent)
        assertFalse(player.playlistItems[0]!!.isRecent)
    }

    @Test
    fun laterTapsGoStraightToThePlayer() {
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, rows) = videosTab()
        tapRow(rows, 2)
        assertTrue(navHost(main).navController.currentDestination!!.id != R.id.tutorial_fragment)
        Robolectric.buildActivity(ActivityVideoPlayer::class.java, startedPlayer(main)).setup()
        waitFor("the list in the player") { exo().mediaItemCount == videos.size }
        assertEquals(2, PlayerSession.instance.currentIndex)
    }

    @Test
    fun resizeButtonCyclesCropFitStretch() {
        val player = openPlayer(0)
        val resize = player.findViewById<View>(R.id.btn_resize)!!
        val shown = mutableListOf<String>()
        repeat(4) {
            resize.performClick()
            shown += player.binding.hintView.text.toString()
        }
        assertEquals(listOf("CROP", "FIT TO SCREEN", "STRETCH", "CROP"), shown)
        assertEquals(2, prefs.getInt("videoFullScreenVideoPlayer1", 1))
    }

    @Test
    fun lockedScreenIgnoresBackUntilUnlocked() {
        val player = openPlayer(0)
        player.binding.lockButton.performClick()
        assertEquals(View.VISIBLE, player.binding.lockLayout.visibility)
        player.onBackPressedDispatcher.onBackPressed()
        assertFalse(player.isFinishing)
        player.binding.lockIcon.performClick()
        assertEquals(View.GONE, player.binding.lockLayout.visibility)
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
        assertFalse(exo().playWhenReady)
    }

    @Test
    fun repeatAndShuffleToggleThePlayerAndShuffleIsRemembered() {
        val player = openPlayer(0)
        player.findViewById<View>(R.id.btn_repeat)!!.performClick()
        assertEquals(Player.REPEAT_MODE_ONE, exo().repeatMode)
        player.findViewById<View>(R.id.btn_repeat)!!.performClick()
        assertEquals(Player.REPEAT_MODE_OFF, exo().repeatMode)
        player.binding.btnAction15.performClick()
        assertTrue(exo().shuffleModeEnabled)
        assertTrue(prefs.getBoolean("videoShuffleVideoPlayer", false))
        player.binding.btnAction15.performClick()
        assertFalse(exo().shuffleModeEnabled)
        assertFalse(prefs.getBoolean("videoShuffleVideoPlayer", true))
    }

    @Test
    fun optionsSheetFavouriteMarksThePlayingVideo() {
        val player = openPlayer(1)
        player.binding.btnMore.performClick()
        idle(100)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val sheet = sheetBinding(dialog.window!!.decorView)!!
        sheet.itemFavorite.performClick()
        assertTrue(player.currentVideoItem!!.isFavorite)
        assertEquals(app.getString(R.string.add_to_favorite), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        sheet.itemFavorite.performClick()
        assertFalse(player.currentVideoItem!!.isFavorite)
    }

    @Test
    fun playPauseNextAndPreviousActOnThePlayersList() {
        val player = openPlayer(0)
        // The files play through in no time here and the player may be on any item by now: it starts
        // again from the first one, and the taps below run without idling.
        exo().seekTo(0, 0L)
        val playPause = player.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)!!
        val playing = exo().playWhenReady
        playPause.performClick()
        assertEquals(!playing, exo().playWhenReady)
        playPause.performClick()
        assertEquals(playing, exo().playWhenReady)
        player.binding.nextIcon.performClick()
        assertEquals(1, exo().currentMediaItemIndex)
        assertEquals(videos[1].absolutePath, exo().currentMediaItem!!.localConfiguration!!.uri.path)
        player.findViewById<View>(androidx.media3.ui.R.id.exo_prev)!!.performClick()
        assertEquals(0, exo().currentMediaItemIndex)
    }

    @Test
    fun speedSheetSetsThePlayersSpeedAndRemembersIt() {
        val player = openPlayer(0)
        player.binding.btnAction8.performClick()
        idle(100)
        val sheet = player.supportFragmentManager.findFragmentByTag("PlaybackSpeedDialog") as PlaybackSpeedDialog
        val rows = recycler(sheet.dialog!!.window!!.decorView)!!
        rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
        rows.scrollToPosition(1)
        rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2f, exo().playbackParameters.speed)
        assertEquals(2f, prefs.getFloat("playbackSpeedPlayer", 1f))
    }

    @Test
    fun muteAndUnmuteTheMusicStream() {
        val player = openPlayer(0)
        val audio = player.audioManager!!
        player.binding.btnAction12.performClick()
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        player.binding.btnAction13.performClick()
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun equalizerOpensAndItsSwitchTurnsTheEffectsOnAndOff() {
        val player = openPlayer(0)
        player.binding.btnAction16.performClick()
        idle(100)
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val switch = find(sheet, SwitchCompat::class.java)!!
        val controls = find(sheet, android.widget.SeekBar::class.java)!!.parent as View
        assertEquals(View.GONE, controls.visibility)
        // The switch turns the equalizer, bass boost and virtualizer of the player's session on (a missing one would throw).
        switch.performClick()
        assertTrue(equalizer.AudioEffectsState.enabled)
        assertEquals(View.VISIBLE, controls.visibility)
        switch.performClick()
        assertFalse(equalizer.AudioEffectsState.enabled)
    }

    @Test
    fun screenshotIsSavedAsAPictureInTheGallery() {
        val player = openPlayer(0)
        val saved = File(folder.root, "Pictures/HD Video Player")
        // Robolectric cannot close a ParcelFileDescriptor on this JDK (java.io is not opened to it), so the
        // picture's stream is served here: it writes the file the MediaStore stand-in made for the insert.
        for (id in 1L..20L) {
            shadowOf(app.contentResolver).registerOutputStreamSupplier(
                android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            ) { java.io.FileOutputStream(saved.listFiles()!!.single()) }
        }
        val video = player.currentVideoItem!!.videoFile.nameWithoutExtension
        player.binding.btnAction19.performClick()
        waitFor("the screenshot", { "files=${saved.list()?.toList()} toast=${ShadowToast.getTextOfLatestToast()}" }) {
            ShadowToast.getTextOfLatestToast() == "Screenshot saved"
        }
        val file = saved.listFiles()!!.single()
        assertTrue(file.name, file.name.startsWith(video + "_") && file.name.endsWith(".png") && file.length() > 0)
    }

    @Test
    fun pipButtonEntersPictureInPictureOnlyWhenEnabledInSettings() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val player = openPlayer(0)
        prefs.edit().putBoolean("isPipEnabledVideoPlayer", true).commit()
        player.binding.btnAction18.performClick()
        assertTrue(player.isInPictureInPictureMode)
        assertFalse(player.isFinishing)
        prefs.edit().putBoolean("isPipEnabledVideoPlayer", false).commit()
        player.binding.btnAction18.performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun rotateTurnsTheScreenAndFlipMirrorsThePicture() {
        val player = openPlayer(0)
        player.findViewById<View>(R.id.btn_rotate)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        val texture = player.binding.doubleTapView.videoSurfaceView as android.view.TextureView
        val scaleX = { FloatArray(9).also { texture.getTransform(null).getValues(it) }[Matrix.MSCALE_X] }
        player.binding.btnAction9.performClick()
        assertEquals(-1f, scaleX())
        player.binding.btnAction9.performClick()
        assertEquals(1f, scaleX())
    }
}

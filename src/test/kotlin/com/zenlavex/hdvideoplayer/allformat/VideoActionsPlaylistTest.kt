/*
 * Drives MainActivity through Robolectric over a temporary Movies folder holding three generated
 * MP4 files served by MediaStoreStandIn, checking the per-video more sheet and the playlist
 * screens end to end. Each test resets the process-wide database and click state, launches the
 * activity and waits until the media view model has loaded all three videos. Helpers find rows in
 * laid-out RecyclerViews, look up sheets by their fragment tags and press controls by their shown
 * words through UserScreen. Loaders and Room run on other threads, so every check that depends on
 * them goes through waitFor, which mixes virtual looper time with short real sleeps. MediaStore
 * write and delete requests are answered by dispatching a result straight to the activity's result
 * registry.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Handler
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import click.lastClickTime
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import com.zenlavex.hdvideoplayer.allformat.roomdb.db.VideoPlayerDatabase
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
import app.ui.dialogs.VideoInfoDialog
import app.ui.dialogs.VideoActionsDialog
import app.ui.dialogs.VideoOptionsDialog
import app.ui.dialogs.PlaylistSuggestionDialog
import android.provider.MediaStore
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylistSelectionFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoSelectionPlaylist
import android.widget.CheckBox
import android.widget.EditText
import app.ui.dialogs.DeleteVideoDialog2
import app.ui.dialogs.RemoveVideoDialog
import app.player.PlayerSession
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import app.ui.dialogs.FolderOptionsDialog
import app.ui.dialogs.MoreOptionsDialog
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** The more sheet of a video (rename, delete, share, info) and the playlists, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class VideoActionsPlaylistTest {

    /**
     * A fresh temporary folder for each test, deleted afterwards; its root becomes the media root,
     * and Movies inside it holds the videos.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Set in setUp for each test; the tests check files in it by name.
     */
    private lateinit var movies: File

    @Before
    fun setUp() {
        // lastClickTime is a top-level value that outlives a single test; putting it back to 0
        // gives each test the same starting point for its first tap.
        lastClickTime = 0
        // The database is a process-wide singleton: each test starts with its own (empty) one.
        VideoPlayerDatabase.instance = null
        // Named Movies because the folder picker test presses a row with that name.
        movies = tmp.newFolder("Movies")
        // alpha's 1_572_864 bytes are exactly 1.5 × 1024 × 1024, which the info dialog must show
        // as "1.50 MB"; the other two only need distinct names and sizes.
        video("alpha.mp4", 640, 360, 1_572_864)
        video("beta.mp4", 1280, 720, 4096)
        video("gamma.mp4", 320, 240, 4096)
        // The root is set before the provider is registered and before any activity launches, so
        // the first load sees all three files.
        MediaStoreStandIn.setRoot(tmp.root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // Granted before launch, so any check of these permissions the app makes already passes.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // commit writes synchronously, so the values are stored before any activity reads them.
        app.getSharedPreferences("app_preferences", 0).edit()
            .putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true).commit()
    }

    @After
    fun tearDown() {
        // PlayerSession is process-wide, so a player started by one test would otherwise carry
        // into the next.
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        // Stopping the global Koin context lets the next test's application start a new one.
        stopKoin()
        MediaStoreStandIn.setRoot(null)
    }

    /** A small MP4 (ftyp, moov/mvhd, trak/tkhd with the size) padded to [length] bytes, dated 5 March 2024 noon. */
    private fun video(name: String, width: Int, height: Int, length: Int): File {
        // An ISO box: a 4-byte big-endian size that counts its own 8-byte header, then the
        // 4-letter type, then the body; an 8-byte body gives a 16-byte box.
        fun box(type: String, body: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            DataOutputStream(out).apply { writeInt(body.size + 8); writeBytes(type); write(body) }
            return out.toByteArray()
        }
        val mvhd = ByteArray(100).also { b -> b[14] = 0x03; b[15] = 0xE8.toByte(); b[19] = 10 }
        // The track header's width and height go into the last 8 bytes of its body as big-endian
        // 16.16 fixed point; width 640 becomes 0x02800000.
        val tkhd = ByteArray(84).also { b ->
            val w = width shl 16; val h = height shl 16
            for (i in 0..3) { b[76 + i] = (w ushr (24 - 8 * i)).toByte(); b[80 + i] = (h ushr (24 - 8 * i)).toByte() }
        }
        // ftyp (16 bytes) plus moov (216 bytes, holding mvhd and trak/tkhd) make a head of 232
        // bytes.
        val head = box("ftyp", "isom".toByteArray() + ByteArray(4)) + box("moov", box("mvhd", mvhd) + box("trak", box("tkhd", tkhd)))
        val file = File(movies, name)
        // A free box pads the file to exactly [length]: for 4096, the 232-byte head plus an 8-byte
        // free header leave 3856 bytes of padding; any length under 240 still gets an empty free
        // box, so the file comes out longer.
        file.writeBytes(head + box("free", ByteArray(maxOf(0, length - head.size - 8))))
        // Noon local time is far from either midnight, so the local date is 5 March, which the
        // info test reads as "05,03 2024".
        val cal = Calendar.getInstance(TimeZone.getDefault()).apply { set(2024, Calendar.MARCH, 5, 12, 0, 0) }
        file.setLastModified(cal.timeInMillis)
        return file
    }

    /**
     * Advances only the main looper's virtual clock; work on other threads is not waited for.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles until [done] holds: the loaders and Room work on their own threads, so the wait is in real time (60 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Each round lets posted main-thread work run through 250 ms of virtual time, then
            // sleeps 30 ms of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(30)
        }
        // On timeout, only warnings and errors from the log are attached, each throwable cut to
        // 1200 characters, to show why the condition never held.
        val logs = org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }
            .joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable?.stackTraceToString()?.take(1200) ?: ""}" }
        // done is checked once more, so a condition that turns true at the very end still passes.
        assertTrue("condition not met in time\n$logs", done())
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the wait begins.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three because setUp wrote three videos; until they are loaded, no list is complete.
        waitFor { media(activity).videos.size == 3 }
        return activity
    }

    private fun media(activity: MainActivity) = activity.preferenceHolder.mediaViewModel()

    /** The rows of video_table. */
    private fun rows(activity: MainActivity) = runBlocking { withTimeout(5000) { media(activity).repository.allVideos.first() } }

    private fun home(activity: MainActivity): FragmentHome {
        // The home screen is the nav host's primary destination; the cast fails if another
        // destination is on top.
        val host = activity.supportFragmentManager.findFragmentById(activity.activityBinding().fragmentContainer.id) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as FragmentHome
    }

    private inline fun <reified T : Fragment> tab(activity: MainActivity, page: Int): T {
        val home = home(activity)
        // The pages used here are 1, the all-videos list, and 3, the playlists.
        home.binding.viewPager.currentItem = page
        // The pager's pages live beside the home screen, in the nav host's fragment manager.
        waitFor { home.parentFragmentManager.fragments.any { it is T && it.view != null } }
        // The first fragment of type T in that manager is returned.
        return home.parentFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The rows [list] shows once laid out. */
    private fun laidOutRows(list: RecyclerView): List<View> {
        // A measure spec of 0 is UNSPECIFIED; laying the list out at a fixed 1080×1920 then
        // attaches the rows that fit as children, even if nothing else has laid the list out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(list: RecyclerView, name: String): View {
        var found: View? = null
        // Retried under waitFor because rows appear only once the adapter gets its data; a row
        // matches when any of its texts equals the name.
        waitFor { found = laidOutRows(list).firstOrNull { texts(it).contains(name) }; found != null }
        return found!!
    }

    /** Waits until [list] shows no row with [name]: a removed row leaves after the list redraws. */
    private fun noRow(list: RecyclerView, name: String) = waitFor { laidOutRows(list).none { texts(it).contains(name) } }

    /**
     * Unlike UserScreen.texts, this also reads hidden and blank TextViews, so a name in a row
     * counts even when it is not shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(view) && test(type.cast(view)) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /**
     * Waits until the fragment under [tag] has type T; a tag that is never added, or one holding
     * another type, times out.
     */
    private inline fun <reified T : Fragment> shown(fm: FragmentManager, tag: String): T {
        waitFor { fm.findFragmentByTag(tag) is T }
        return fm.findFragmentByTag(tag) as T
    }

    /** The words of string [id], as the screen shows them. */
    private fun words(id: Int) = app.getString(id)

    /** Taps what says [words] (a string id or the text itself), in [root] or the topmost window. */
    private fun press(words: Any, root: View? = null) {
        // Idling first lets a just-posted show or dismissal finish before the screen is read.
        idle()
        // An Int is read as a string resource id; anything else is pressed by its toString.
        UserScreen.press(if (words is Int) words(words) else words.toString(), root)
    }

    /** The sheet's own window, where its words are looked up. */
    private fun window(sheet: androidx.fragment.app.DialogFragment): View {
        // A sheet's dialog is a window of its own and is shown only after its transaction runs, so
        // lookups wait for its decor view.
        waitFor { sheet.dialog?.window?.decorView?.isShown == true }
        return sheet.requireDialog().window!!.decorView
    }

    /** The shown words that stand right under [caption] in [root]. */
    private fun under(caption: Int, root: View): String {
        val shown = UserScreen.texts(root)
        // This relies on layout order: the value's TextView comes right after its caption's.
        val at = shown.indexOf(words(caption))
        // Fails with the shown texts, rather than reading past the end, when the caption is
        // missing or comes last.
        assertTrue("no caption ${words(caption)} in $shown", at >= 0 && at + 1 < shown.size)
        return shown[at + 1]
    }

    /** The all-videos tab, with the more sheet of [name] opened from its row menu. */
    private fun moreSheet(activity: MainActivity, name: String): Pair<FragmentAllVideos, BottomSheetVideoMore> {
        // Page 1 is the all-videos tab; the menu control saying lbl_ is searched for inside that
        // one row only.
        val all = tab<FragmentAllVideos>(activity, 1)
        press(R.string.lbl_, row(all.binding!!.recyclerView, name))
        // The sheet is added to the list fragment's child manager under this tag.
        val sheet = shown<BottomSheetVideoMore>(all.childFragmentManager, "bottomSheetMore All Videos")
        // Waiting here means the first press targets a sheet that is already shown.
        window(sheet)
        return all to sheet
    }

    @Test
    fun rowMenuOpensTheMoreSheetAndShareSendsTheContentUri() {
        val activity = launch()
        // The favourite row says what a tap does, and does it.
        val first = moreSheet(activity, "beta.mp4").second
        press(R.string.add_to_favorite, window(first))
        // The favourite flag reaches video_table through Room on another thread, hence the wait
        // before a second sheet is opened.
        waitFor { rows(activity).any { it.videoFile.name == "beta.mp4" && it.isFavorite } }
        val (_, sheet) = moreSheet(activity, "beta.mp4")
        assertEquals("beta.mp4", sheet.videoItem.videoFile.name)
        press(R.string.lbl_share, window(sheet))
        // Share starts a chooser that wraps the ACTION_SEND intent as its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The content URI resolves through MediaStoreStandIn to the file's path in its _data
        // column.
        app.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(File(movies, "beta.mp4").path, it.getString(0))
        }
    }

    @Test
    fun infoShowsNameSizeDatePathAndResolution() {
        val activity = launch()
        val (_, sheet) = moreSheet(activity, "alpha.mp4")
        press(R.string.lbl_info, window(sheet))
        // The info dialog is added to the sheet's child manager, on top of the sheet.
        val info = shown<VideoInfoDialog>(sheet.childFragmentManager, "bottom more details")
        val shown = window(info)
        // Each value stands under the caption that names it.
        assertEquals("alpha.mp4", under(R.string.lbl_name, shown))
        // 1_572_864 bytes divided by 1024 × 1024 is 1.5, shown with two decimals.
        assertEquals("1.50 MB", under(R.string.lbl_size, shown))
        assertEquals("05,03 2024", under(R.string.lbl_date, shown))
        assertEquals(File(movies, "alpha.mp4").path, under(R.string.lbl_location, shown))
        assertTrue(under(R.string.lbl_resolution, shown).contains("640"))
        press(R.string.lbl_close, shown)
        // Close dismisses only the info dialog; the more sheet under it stays added.
        waitFor { !info.isAdded }
        assertTrue(sheet.isAdded)
    }

    /** The system's answer to the last MediaStore request (write or delete) the app launched. */
    private fun systemAnswers(activity: MainActivity, resultCode: Int = Activity.RESULT_OK) {
        // The last IntentSender the activity launched; its request code routes the answer to the
        // launcher that is waiting for it.
        val request = shadowOf(activity).lastIntentSenderRequest!!
        // The data is an empty Intent; the resultCode, OK by default, is what the app's launcher
        // receives.
        activity.activityResultRegistry.dispatchResult(request.requestCode, resultCode, Intent())
        idle()
    }

    @Test
    @Config(shadows = [CallingBackMediaScanner::class])
    fun renameRefusesAnEmptyNameThenRenamesTheFileAndTheLists() {
        val activity = launch()
        val (all, sheet) = moreSheet(activity, "beta.mp4")
        press(R.string.lbl_rename, window(sheet))
        idle()
        // Rename first asks for write access; only after the OK answer does the name dialog
        // appear.
        systemAnswers(activity)
        val rename = shown<VideoActionsDialog>(all.childFragmentManager, "rename launcher All Video")
        // With an empty name, the press below must leave beta.mp4 in place.
        rename.binding.inputField.setText("")
        press(R.string.lbl_rename, window(rename))
        idle(2)
        assertTrue(File(movies, "beta.mp4").exists())

        // A fresh sheet is opened for the second try, with a new write request to answer.
        val again = moreSheet(activity, "beta.mp4").second
        press(R.string.lbl_rename, window(again))
        idle()
        systemAnswers(activity)
        val rename2 = shown<VideoActionsDialog>(all.childFragmentManager, "rename launcher All Video")
        rename2.binding.inputField.setText("delta")
        press(R.string.lbl_rename, window(rename2))
        // The extension is kept: typing delta yields delta.mp4.
        waitFor { File(movies, "delta.mp4").exists() }
        assertFalse(File(movies, "beta.mp4").exists())
        waitFor { rows(activity).any { it.videoFile.name == "delta.mp4" } }
        assertFalse(rows(activity).any { it.videoFile.name == "beta.mp4" })
        // The all-videos list reloads from MediaStore and shows the new name.
        val list = all.binding!!.recyclerView
        row(list, "delta.mp4")
        noRow(list, "beta.mp4")
    }

    @Test
    fun deleteAfterTheSystemConfirmsRemovesTheFileFromDeviceDatabaseAndLists() {
        val activity = launch()
        val (all, sheet) = moreSheet(activity, "gamma.mp4")
        press(R.string.lbl_delete, window(sheet))
        idle()
        // The system deletes the file the request names, then answers OK.
        val file = File(movies, "gamma.mp4")
        // The test deletes the entry itself through the provider, which reports one row, and only
        // then answers OK.
        assertEquals(1, app.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data = ?", arrayOf(file.path)))
        systemAnswers(activity)
        assertFalse(file.exists())
        // The view model, the video_table rows and the list each drop gamma on their own, so each
        // is awaited separately.
        waitFor { media(activity).videos.none { it.videoFile.name == "gamma.mp4" } }
        waitFor { rows(activity).none { it.videoFile.name == "gamma.mp4" } }
        waitFor { (0 until all.binding!!.recyclerView.childCount).none { texts(all.binding!!.recyclerView.getChildAt(it)).contains("gamma.mp4") } }
    }

    /** The new-playlist sheet of the home screen (its opening icon is the home screen's). */
    private fun createSheet(activity: MainActivity): PlaylistSuggestionDialog {
        val home = home(activity)
        // The create-playlist control is looked up in the activity's own window, not in the
        // topmost one.
        press(R.string.lbl_create_playlist, activity.window.decorView)
        // The sheet is added to the home screen's child manager under this tag.
        val dialog = shown<PlaylistSuggestionDialog>(home.childFragmentManager, "edit text home")
        window(dialog)
        return dialog
    }

    private fun submit(dialog: PlaylistSuggestionDialog, name: String) {
        // The text is set straight into the input; pressing Create then reads it.
        dialog.binding.searchInput.setText(name)
        press(R.string.lbl_create, window(dialog))
        // Returns only once the sheet is gone, so a caller can read the toast it left.
        waitFor { !dialog.isAdded }
    }

    private fun createPlaylist(activity: MainActivity, name: String) = submit(createSheet(activity), name)

    /**
     * Page 3 is the playlists tab; this waits until a row with the name is bound.
     */
    private fun playlistRow(activity: MainActivity, name: String): View =
        row(tab<FragmentPlaylist>(activity, 3).binding.recyclerView, name)

    private fun addToPlaylist(activity: MainActivity, video: String, playlist: String) {
        val (_, sheet) = moreSheet(activity, video)
        press(R.string.lbl_add_to_playlist, window(sheet))
        val options = shown<VideoOptionsDialog>(sheet.childFragmentManager, "addPlaylist BottomSheetMore")
        val shown = window(options)
        // Waits for the playlist's row in the picker list before pressing its name.
        row(options.binding.list, playlist)
        // Pressing the name chooses the playlist, then Add confirms; the options dialog closes
        // itself, but the more sheet stays and is closed by hand.
        press(playlist, shown)
        press(R.string.lbl_add, shown)
        waitFor { !options.isAdded }
        press(R.string.lbl_close, window(sheet))
        waitFor { !sheet.isAdded }
    }

    /** A new playlist "Trips" with [videos], each added from its more sheet; its row counts each once. */
    private fun trips(activity: MainActivity, vararg videos: String) {
        createPlaylist(activity, "Trips")
        videos.forEach { addToPlaylist(activity, it, "Trips") }
        // For two videos the row must read "2 Videos"; each video was added once, so a duplicated
        // entry would raise the count.
        waitFor { texts(playlistRow(activity, "Trips")).contains("${videos.size} Videos") }
    }

    @Test
    fun addOneFromTheMoreSheetCountsItOnceInThePlaylist() {
        trips(launch(), "alpha.mp4", "beta.mp4")
    }

    @Test
    fun createRefusesEmptyAndExistingNamesAndTheTabListsItWithItsCount() {
        val activity = launch()
        // "Work" was made in an earlier session: its row is stored before any screen has read the names.
        waitFor { rows(activity).size == 3 }
        // A video_table row whose playlistName is "Work" stands for the earlier playlist; it is
        // written straight through the repository, not through any screen.
        runBlocking { media(activity).repository.insertOrUpdateDocument(VideoItem(0, File(""), 0, 0, "", 0, 0, "", false, false, "Work")) }
        val sheet = createSheet(activity)
        // Create with nothing typed is refused with a toast, and the sheet stays open.
        press(R.string.lbl_create, window(sheet))
        idle()
        assertEquals(app.getString(R.string.empty_playlist_name), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
        // The names come from Room after the sheet asks for them: the check waits for them.
        submit(sheet, "Work")
        // submit only returned once the sheet was gone, so this refused name also closed it before
        // its toast is read.
        assertEquals(app.getString(R.string.playlist_already_created), ShadowToast.getTextOfLatestToast())
        createPlaylist(activity, "Trips")
        // A new playlist counts 0 videos.
        waitFor { texts(playlistRow(activity, "Trips")).contains("0 Videos") }
        // Exactly these two names, so the refused Work made no second playlist; the next line
        // checks that Work still has a single table row.
        assertEquals(listOf("Trips", "Work"), media(activity).playlists.value.orEmpty().sorted())
        assertEquals(1, rows(activity).count { it.playlistName == "Work" })
    }

    /** Opens [name] from the playlists tab: the playlist's screen. */
    private fun openPlaylist(activity: MainActivity, name: String): FragmentVideoPlaylist {
        // Tapping the name in the row opens the playlist as the nav host's new primary
        // destination.
        press(name, playlistRow(activity, name))
        val host = activity.supportFragmentManager.findFragmentById(activity.activityBinding().fragmentContainer.id) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is FragmentVideoPlaylist }
        return host.childFragmentManager.primaryNavigationFragment as FragmentVideoPlaylist
    }

    @Test
    fun renameAndDeleteAPlaylist() {
        val activity = launch()
        createPlaylist(activity, "Trips")
        createPlaylist(activity, "Work")
        addToPlaylist(activity, "alpha.mp4", "Trips")
        waitFor { texts(playlistRow(activity, "Trips")).contains("1 Videos") }
        val tab = tab<FragmentPlaylist>(activity, 3)
        // Opens a playlist row's option sheet, found in the playlists tab's child manager under
        // its tag, which begins with a space.
        fun options(name: String): FolderOptionsDialog {
            press(R.string.lbl_, playlistRow(activity, name))
            return shown(tab.childFragmentManager, " video more playlist")
        }
        var sheet = options("Trips")
        // The sheet's title names the playlist and its count.
        assertNotNull(UserScreen.find("Trips 1 Videos", window(sheet)))
        press(R.string.lbl_rename, window(sheet))
        val rename = shown<MoreOptionsDialog>(tab.childFragmentManager, "rename Playlist")
        // The same input view is used for both tries, so the refused first name must leave the
        // dialog open.
        val input = rename.binding.root.findViewById<EditText>(R.id.et_input)!!
        input.setText("Work")
        press(R.string.lbl_rename, window(rename))
        // A name already used by another playlist is refused with a toast.
        assertEquals(app.getString(R.string.playlist_already_created), ShadowToast.getTextOfLatestToast())
        input.setText("Holidays")
        press(R.string.lbl_rename, window(rename))
        waitFor { media(activity).playlists.value.orEmpty().sorted() == listOf("Holidays", "Work") }
        // The renamed playlist keeps its one video.
        waitFor { texts(playlistRow(activity, "Holidays")).contains("1 Videos") }

        sheet = options("Holidays")
        press(R.string.lbl_delete, window(sheet))
        // Delete asks for confirmation in a dialog of its own, whose Delete button is pressed
        // next.
        val delete = shown<DeleteVideoDialog2>(tab.childFragmentManager, "removeItem Playlist")
        press(R.string.lbl_delete, window(delete))
        waitFor { media(activity).playlists.value.orEmpty() == listOf("Work") }
        // A video can be in several playlists through playlistNameList, so both that and
        // playlistName are checked to no longer name Holidays.
        waitFor { rows(activity).none { "Holidays" in it.playlistNameList || it.playlistName == "Holidays" } }
        // Deleting a playlist leaves the video files on the device.
        assertTrue(File(movies, "alpha.mp4").exists())
    }

    @Test
    fun openAPlaylistAndPlayFromIt() {
        val activity = launch()
        trips(activity, "alpha.mp4", "gamma.mp4")
        val screen = openPlaylist(activity, "Trips")
        // Tapping a row's name starts the player.
        press("gamma.mp4", row(screen.binding.recyclerView, "gamma.mp4"))
        var started: Intent? = null
        // nextStartedActivity consumes each intent it returns, so the last non-null one is kept
        // across rounds.
        waitFor { started = shadowOf(activity).nextStartedActivity ?: started; started != null }
        assertEquals(ActivityVideoPlayer::class.java.name, started!!.component!!.className)
        // The player activity is built from that same intent.
        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, started).setup().get()
        // The player's queue must be the playlist's two videos, in any order; null items are
        // ignored.
        waitFor { player.playlistItems.mapNotNull { it?.videoFile?.name }.sorted() == listOf("alpha.mp4", "gamma.mp4") }
        // currentIndex is PlayerSession's shared position, and it must point at the tapped video.
        assertEquals("gamma.mp4", player.playlistItems[PlayerSession.instance.currentIndex]!!.videoFile.name)
    }

    @Test
    fun removeAVideoFromAPlaylist() {
        val activity = launch()
        trips(activity, "alpha.mp4", "beta.mp4")
        // alpha is in "Trips 2" too, whose name holds "Trips".
        createPlaylist(activity, "Trips 2")
        addToPlaylist(activity, "alpha.mp4", "Trips 2")
        waitFor { texts(playlistRow(activity, "Trips 2")).contains("1 Videos") }
        val screen = openPlaylist(activity, "Trips")
        press(R.string.lbl_, row(screen.binding.recyclerView, "alpha.mp4"))
        // The playlist screen adds the sheet to its own child manager under this tag.
        val sheet = shown<BottomSheetVideoMore>(screen.childFragmentManager, "bottomSheetMore Playlist")
        // In a playlist the sheet hides its other rows (mode 1): Delete, Play and Close show.
        assertNotNull(UserScreen.find(words(R.string.lbl_play), window(sheet)))
        // Rename is one of the hidden rows, so nothing shown says it.
        assertNull(UserScreen.find(words(R.string.lbl_rename), window(sheet)))
        press(R.string.lbl_delete, window(sheet))
        val remove = shown<RemoveVideoDialog>(screen.childFragmentManager, "delete videoPlaylist")
        // The confirm button says "remove"; the file itself stays on the device.
        press(R.string.remove, window(remove))
        // getPlaylistVideos follows the open playlist; only beta remains in it.
        waitFor { media(activity).getPlaylistVideos().map { it.videoFile.name } == listOf("beta.mp4") }
        val list = screen.binding.recyclerView
        row(list, "beta.mp4")
        noRow(list, "alpha.mp4")
        assertTrue(File(movies, "alpha.mp4").exists())
        // playlistNameList is joined with ", "; alpha must keep "Trips 2" after it leaves "Trips".
        waitFor { rows(activity).single { it.videoFile.name == "alpha.mp4" }.playlistNameList.split(", ").contains("Trips 2") }
    }

    /**
     * The nav host's top destination, or null before one is set; the picker moves through several.
     */
    private fun primary(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(activity.activityBinding().fragmentContainer.id) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun addSeveralThroughTheFolderPickerWithSelectAll() {
        val activity = launch()
        createPlaylist(activity, "Trips")
        val screen = openPlaylist(activity, "Trips")
        // The empty playlist says so, beside the picture that adds videos.
        waitFor { UserScreen.find(words(R.string.lbl_no_videos_found), screen.requireView()) != null }
        // The Add control is looked up in this screen's view only.
        press(R.string.lbl_add, screen.requireView())
        waitFor { primary(activity) is FragmentPlaylistSelectionFolders }
        val folders = primary(activity) as FragmentPlaylistSelectionFolders
        // The folder row carries the name of the temporary Movies folder.
        press("Movies", row(folders.binding.listView, "Movies"))
        waitFor { primary(activity) is FragmentVideoSelectionPlaylist }
        val selection = primary(activity) as FragmentVideoSelectionPlaylist
        val shown = selection.requireView()
        // Rows show each video's name and duration; nothing counts a selection before one is made.
        assertTrue(texts(row(selection.binding.recyclerView, "alpha.mp4")).contains("00:00"))
        assertTrue(UserScreen.texts(shown).toString(), UserScreen.texts(shown).none { it.endsWith("/") })
        (UserScreen.find(words(R.string.lbl_select_all), shown) as CheckBox).performClick()
        // Idling lets the selection count redraw after Select all was clicked on the CheckBox
        // itself.
        idle()
        // All three videos in Movies are selected, so the count reads "3 " followed by the
        // selected word.
        assertNotNull(UserScreen.find("3 " + words(R.string.selected), shown))
        // Add returns to the playlist screen, which must then hold all three videos.
        press(R.string.lbl_add, shown)
        waitFor { primary(activity) is FragmentVideoPlaylist }
        waitFor { media(activity).getPlaylistVideos().size == 3 }
    }

}

/** The system's media scanner: it reports each scanned path back to the caller, as Android does. */
@Implements(MediaScannerConnection::class)
class CallingBackMediaScanner {
    /**
     * Replaces the static scanFile: no scan is done, and each path is reported with a null URI.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(
            context: Context?, paths: Array<String>?, mimeTypes: Array<String>?,
            callback: MediaScannerConnection.OnScanCompletedListener?
        ) {
            // Posted rather than called, so callbacks run when the test next idles the main
            // looper; mime types and context are ignored.
            paths?.forEach { path -> Handler(Looper.getMainLooper()).post { callback?.onScanCompleted(path, null) } }
        }
    }
}

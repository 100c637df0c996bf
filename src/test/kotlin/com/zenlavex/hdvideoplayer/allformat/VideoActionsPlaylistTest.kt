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
import com.google.android.material.button.MaterialButton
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
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogButtonsBinding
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

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var movies: File

    @Before
    fun setUp() {
        lastClickTime = 0
        // The database is a process-wide singleton: each test starts with its own (empty) one.
        VideoPlayerDatabase.instance = null
        movies = tmp.newFolder("Movies")
        video("alpha.mp4", 640, 360, 1_572_864)
        video("beta.mp4", 1280, 720, 4096)
        video("gamma.mp4", 320, 240, 4096)
        MediaStoreStandIn.setRoot(tmp.root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        app.getSharedPreferences("app_preferences", 0).edit()
            .putBoolean("showFirstScreenVideoPlayer", false).putBoolean("firstTimeTutorialSc", true).commit()
    }

    @After
    fun tearDown() {
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        stopKoin()
        MediaStoreStandIn.setRoot(null)
    }

    /** A small MP4 (ftyp, moov/mvhd, trak/tkhd with the size) padded to [length] bytes, dated 5 March 2024 noon. */
    private fun video(name: String, width: Int, height: Int, length: Int): File {
        fun box(type: String, body: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            DataOutputStream(out).apply { writeInt(body.size + 8); writeBytes(type); write(body) }
            return out.toByteArray()
        }
        val mvhd = ByteArray(100).also { b -> b[14] = 0x03; b[15] = 0xE8.toByte(); b[19] = 10 }
        val tkhd = ByteArray(84).also { b ->
            val w = width shl 16; val h = height shl 16
            for (i in 0..3) { b[76 + i] = (w ushr (24 - 8 * i)).toByte(); b[80 + i] = (h ushr (24 - 8 * i)).toByte() }
        }
        val head = box("ftyp", "isom".toByteArray() + ByteArray(4)) + box("moov", box("mvhd", mvhd) + box("trak", box("tkhd", tkhd)))
        val file = File(movies, name)
        file.writeBytes(head + box("free", ByteArray(maxOf(0, length - head.size - 8))))
        val cal = Calendar.getInstance(TimeZone.getDefault()).apply { set(2024, Calendar.MARCH, 5, 12, 0, 0) }
        file.setLastModified(cal.timeInMillis)
        return file
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles until [done] holds: the loaders and Room work on their own threads, so the wait is in real time (60 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(30)
        }
        val logs = org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }
            .joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable?.stackTraceToString()?.take(1200) ?: ""}" }
        assertTrue("condition not met in time\n$logs", done())
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { media(activity).videos.size == 3 }
        return activity
    }

    private fun media(activity: MainActivity) = activity.preferenceHolder.mediaViewModel()

    /** The rows of video_table. */
    private fun rows(activity: MainActivity) = runBlocking { withTimeout(5000) { media(activity).repository.allVideos.first() } }

    private fun home(activity: MainActivity): FragmentHome {
        val host = activity.supportFragmentManager.findFragmentById(activity.activityBinding().fragmentContainer.id) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as FragmentHome
    }

    private inline fun <reified T : Fragment> tab(activity: MainActivity, page: Int): T {
        val home = home(activity)
        home.binding.viewPager.currentItem = page
        // The pager's pages live beside the home screen, in the nav host's fragment manager.
        waitFor { home.parentFragmentManager.fragments.any { it is T && it.view != null } }
        return home.parentFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun row(list: RecyclerView, name: String): View {
        waitFor {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).any { texts(list.getChildAt(it)).contains(name) }
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }
    }

    /** Clicks [view], or its first descendant that listens for clicks. */
    private fun tap(view: View) = find(view, View::class.java) { it.hasOnClickListeners() }!!.performClick()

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

    private inline fun <reified T : Fragment> shown(fm: FragmentManager, tag: String): T {
        waitFor { fm.findFragmentByTag(tag) is T }
        return fm.findFragmentByTag(tag) as T
    }

    /** The all-videos tab, with the more sheet of [name] opened from its row menu. */
    private fun moreSheet(activity: MainActivity, name: String): Pair<FragmentAllVideos, BottomSheetVideoMore> {
        val all = tab<FragmentAllVideos>(activity, 1)
        find(row(all.binding!!.recyclerView, name), MaterialButton::class.java)!!.performClick()
        return all to shown(all.childFragmentManager, "bottomSheetMore All Videos")
    }

    @Test
    fun rowMenuOpensTheMoreSheetAndShareSendsTheContentUri() {
        val activity = launch()
        val (_, sheet) = moreSheet(activity, "beta.mp4")
        assertEquals("beta.mp4", sheet.videoItem.videoFile.name)
        sheet.binding.panel6.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        app.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(File(movies, "beta.mp4").path, it.getString(0))
        }
    }

    @Test
    fun infoShowsNameSizeDatePathAndResolution() {
        val activity = launch()
        val (_, sheet) = moreSheet(activity, "alpha.mp4")
        sheet.binding.panel3.performClick()
        val info = shown<VideoInfoDialog>(sheet.childFragmentManager, "bottom more details")
        waitFor { info.view != null }
        assertEquals("alpha.mp4", info.binding.subtitleText.text.toString())
        assertEquals("1.50 MB", info.binding.footerText.text.toString())
        assertEquals("05,03 2024", info.binding.titleText.text.toString())
        assertEquals(File(movies, "alpha.mp4").path, info.binding.detailText.text.toString())
        assertTrue(info.binding.infoText.text.toString(), info.binding.infoText.text.contains("640"))
    }

    /** The system's answer to the last MediaStore request (write or delete) the app launched. */
    private fun systemAnswers(activity: MainActivity, resultCode: Int = Activity.RESULT_OK) {
        val request = shadowOf(activity).lastIntentSenderRequest!!
        activity.activityResultRegistry.dispatchResult(request.requestCode, resultCode, Intent())
        idle()
    }

    @Test
    @Config(shadows = [CallingBackMediaScanner::class])
    fun renameRefusesAnEmptyNameThenRenamesTheFileAndTheLists() {
        val activity = launch()
        val (all, sheet) = moreSheet(activity, "beta.mp4")
        sheet.binding.panel5.performClick()
        idle()
        systemAnswers(activity)
        val rename = shown<VideoActionsDialog>(all.childFragmentManager, "rename launcher All Video")
        waitFor { rename.view != null }
        rename.binding.inputField.setText("")
        rename.binding.cancelButton.performClick()
        idle(2)
        assertTrue(File(movies, "beta.mp4").exists())

        val again = moreSheet(activity, "beta.mp4").second
        again.binding.panel5.performClick()
        idle()
        systemAnswers(activity)
        val rename2 = shown<VideoActionsDialog>(all.childFragmentManager, "rename launcher All Video")
        waitFor { rename2.view != null }
        rename2.binding.inputField.setText("delta")
        rename2.binding.cancelButton.performClick()
        waitFor { File(movies, "delta.mp4").exists() }
        assertFalse(File(movies, "beta.mp4").exists())
        waitFor { rows(activity).any { it.videoFile.name == "delta.mp4" } }
        assertFalse(rows(activity).any { it.videoFile.name == "beta.mp4" })
        // The all-videos list reloads from MediaStore and shows the new name.
        val list = all.binding!!.recyclerView
        row(list, "delta.mp4")
        assertTrue((0 until list.childCount).none { texts(list.getChildAt(it)).contains("beta.mp4") })
    }

    @Test
    fun deleteAfterTheSystemConfirmsRemovesTheFileFromDeviceDatabaseAndLists() {
        val activity = launch()
        val (all, sheet) = moreSheet(activity, "gamma.mp4")
        sheet.binding.panel2.performClick()
        idle()
        // The system deletes the file the request names, then answers OK.
        val file = File(movies, "gamma.mp4")
        assertEquals(1, app.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data = ?", arrayOf(file.path)))
        systemAnswers(activity)
        assertFalse(file.exists())
        waitFor { media(activity).videos.none { it.videoFile.name == "gamma.mp4" } }
        waitFor { rows(activity).none { it.videoFile.name == "gamma.mp4" } }
        waitFor { (0 until all.binding!!.recyclerView.childCount).none { texts(all.binding!!.recyclerView.getChildAt(it)).contains("gamma.mp4") } }
    }

    /** The new-playlist sheet of the home screen. */
    private fun createSheet(activity: MainActivity): PlaylistSuggestionDialog {
        val home = home(activity)
        home.binding.firstIcon.performClick()
        val dialog = shown<PlaylistSuggestionDialog>(home.childFragmentManager, "edit text home")
        waitFor { dialog.view != null }
        return dialog
    }

    private fun submit(dialog: PlaylistSuggestionDialog, name: String) {
        dialog.binding.searchInput.setText(name)
        dialog.binding.cancelButton.performClick()
        waitFor { !dialog.isAdded }
    }

    private fun createPlaylist(activity: MainActivity, name: String) = submit(createSheet(activity), name)

    private fun playlistRow(activity: MainActivity, name: String): View =
        row(tab<FragmentPlaylist>(activity, 3).binding.recyclerView, name)

    private fun addToPlaylist(activity: MainActivity, video: String, playlist: String) {
        val (_, sheet) = moreSheet(activity, video)
        sheet.binding.panel1.performClick()
        val options = shown<VideoOptionsDialog>(sheet.childFragmentManager, "addPlaylist BottomSheetMore")
        waitFor { options.view != null }
        tap(row(options.binding.list, playlist))
        options.binding.firstButton.performClick()
        idle()
        sheet.dismiss()
        idle()
    }

    @Test
    fun addOneFromTheMoreSheetCountsItOnceInThePlaylist() {
        val activity = launch()
        createPlaylist(activity, "Trips")
        addToPlaylist(activity, "alpha.mp4", "Trips")
        addToPlaylist(activity, "beta.mp4", "Trips")
        waitFor { texts(playlistRow(activity, "Trips")).contains("2 Videos") }
    }

    @Test
    fun createRefusesEmptyAndExistingNamesAndTheTabListsItWithItsCount() {
        val activity = launch()
        // "Work" was made in an earlier session: its row is stored before any screen has read the names.
        waitFor { rows(activity).size == 3 }
        runBlocking { media(activity).repository.insertOrUpdateDocument(VideoItem(0, File(""), 0, 0, "", 0, 0, "", false, false, "Work")) }
        val sheet = createSheet(activity)
        sheet.binding.cancelButton.performClick()
        idle()
        assertEquals(app.getString(R.string.empty_playlist_name), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
        // The names come from Room after the sheet asks for them: the check waits for them.
        submit(sheet, "Work")
        assertEquals(app.getString(R.string.playlist_already_created), ShadowToast.getTextOfLatestToast())
        createPlaylist(activity, "Trips")
        waitFor { texts(playlistRow(activity, "Trips")).contains("0 Videos") }
        assertEquals(listOf("Trips", "Work"), media(activity).playlists.value.orEmpty().sorted())
        assertEquals(1, rows(activity).count { it.playlistName == "Work" })
    }

    private fun buttons(row: View) = DataBindingUtil.getBinding<DialogButtonsBinding>(row)!!

    /** Opens [name] from the playlists tab: the playlist's screen. */
    private fun openPlaylist(activity: MainActivity, name: String): FragmentVideoPlaylist {
        buttons(playlistRow(activity, name)).container.performClick()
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
        fun options(name: String): FolderOptionsDialog {
            buttons(playlistRow(activity, name)).button.performClick()
            return shown(tab.childFragmentManager, " video more playlist")
        }
        var sheet = options("Trips")
        waitFor { sheet.view != null }
        assertEquals("Trips 1 Videos", sheet.binding.actionButton.text.toString())
        sheet.binding.footer.performClick()
        val rename = shown<MoreOptionsDialog>(tab.childFragmentManager, "rename Playlist")
        waitFor { rename.view != null }
        val input = rename.binding.root.findViewById<EditText>(R.id.et_input)!!
        input.setText("Work")
        rename.binding.mtbOk.performClick()
        assertEquals(app.getString(R.string.playlist_already_created), ShadowToast.getTextOfLatestToast())
        input.setText("Holidays")
        rename.binding.mtbOk.performClick()
        waitFor { media(activity).playlists.value.orEmpty().sorted() == listOf("Holidays", "Work") }
        waitFor { texts(playlistRow(activity, "Holidays")).contains("1 Videos") }

        sheet = options("Holidays")
        waitFor { sheet.view != null }
        sheet.binding.infoContainer.performClick()
        val delete = shown<DeleteVideoDialog2>(tab.childFragmentManager, "removeItem Playlist")
        waitFor { delete.view != null }
        delete.binding.firstButton.performClick()
        waitFor { media(activity).playlists.value.orEmpty() == listOf("Work") }
        waitFor { rows(activity).none { "Holidays" in it.playlistNameList || it.playlistName == "Holidays" } }
        assertTrue(File(movies, "alpha.mp4").exists())
    }

    @Test
    fun openAPlaylistAndPlayFromIt() {
        val activity = launch()
        createPlaylist(activity, "Trips")
        addToPlaylist(activity, "alpha.mp4", "Trips")
        addToPlaylist(activity, "gamma.mp4", "Trips")
        waitFor { texts(playlistRow(activity, "Trips")).contains("2 Videos") }
        val screen = openPlaylist(activity, "Trips")
        tap(row(screen.binding.recyclerView, "gamma.mp4"))
        var started: Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity ?: started; started != null }
        assertEquals(ActivityVideoPlayer::class.java.name, started!!.component!!.className)
        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, started).setup().get()
        waitFor { player.playlistItems.mapNotNull { it?.videoFile?.name }.sorted() == listOf("alpha.mp4", "gamma.mp4") }
        assertEquals("gamma.mp4", player.playlistItems[PlayerSession.instance.currentIndex]!!.videoFile.name)
    }

    @Test
    fun removeAVideoFromAPlaylist() {
        val activity = launch()
        createPlaylist(activity, "Trips")
        addToPlaylist(activity, "alpha.mp4", "Trips")
        addToPlaylist(activity, "beta.mp4", "Trips")
        waitFor { texts(playlistRow(activity, "Trips")).contains("2 Videos") }
        val screen = openPlaylist(activity, "Trips")
        find(row(screen.binding.recyclerView, "alpha.mp4"), MaterialButton::class.java)!!.performClick()
        val sheet = shown<BottomSheetVideoMore>(screen.childFragmentManager, "bottomSheetMore Playlist")
        waitFor { sheet.view != null }
        sheet.binding.panel2.performClick()
        val remove = shown<RemoveVideoDialog>(screen.childFragmentManager, "delete videoPlaylist")
        waitFor { remove.view != null }
        remove.binding.firstButton.performClick()
        waitFor { media(activity).getPlaylistVideos().map { it.videoFile.name } == listOf("beta.mp4") }
        val list = screen.binding.recyclerView
        row(list, "beta.mp4")
        assertTrue((0 until list.childCount).none { texts(list.getChildAt(it)).contains("alpha.mp4") })
        assertTrue(File(movies, "alpha.mp4").exists())
    }

    private fun primary(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(activity.activityBinding().fragmentContainer.id) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun addSeveralThroughTheFolderPickerWithSelectAll() {
        val activity = launch()
        createPlaylist(activity, "Trips")
        openPlaylist(activity, "Trips").binding.cover.performClick()
        waitFor { primary(activity) is FragmentPlaylistSelectionFolders }
        val folders = primary(activity) as FragmentPlaylistSelectionFolders
        val folder = row(folders.binding.listView, "Movies")
        tap(folder)
        waitFor { primary(activity) is FragmentVideoSelectionPlaylist }
        val selection = primary(activity) as FragmentVideoSelectionPlaylist
        waitFor { selection.view != null }
        selection.binding.selectAllCheckBox.isChecked = true
        idle()
        assertEquals("3", selection.binding.selectedCount.text.toString())
        selection.binding.doneButton.performClick()
        waitFor { primary(activity) is FragmentVideoPlaylist }
        waitFor { media(activity).getPlaylistVideos().size == 3 }
    }

}

/** The system's media scanner: it reports each scanned path back to the caller, as Android does. */
@Implements(MediaScannerConnection::class)
class CallingBackMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(
            context: Context?, paths: Array<String>?, mimeTypes: Array<String>?,
            callback: MediaScannerConnection.OnScanCompletedListener?
        ) {
            paths?.forEach { path -> Handler(Looper.getMainLooper()).post { callback?.onScanCompleted(path, null) } }
        }
    }
}

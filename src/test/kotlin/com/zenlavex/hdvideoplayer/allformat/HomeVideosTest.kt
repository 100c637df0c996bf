/*
 * Drives the home screen end to end under Robolectric. Each test writes small MP4 files into a
 * temporary folder, which MediaStoreStandIn lists as the device's media, and launches MainActivity
 * the way the splash does. The helpers build on one another: launchHome goes through
 * EntranceActivity, homeWithVideos adds the granted permission and closes the rating dialog, tab
 * moves the pager, and rows and names lay out a RecyclerView so its row views exist. Loading and
 * Room work run on other threads, so waitFor alternates sleeping with idling the main looper.
 * setUp and tearDown reset the click time, the provider root, the database singleton, the shared
 * player and Koin between tests.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialogs.RemoveVideoDialog
import app.ui.dialogs.SortDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import app.di2.AppHelper
import app.player.PlayerSession
import click.lastClickTime
import com.zenlavex.hdvideoplayer.allformat.roomdb.db.VideoPlayerDatabase
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import com.zenlavex.hdvideoplayer.allformat.ui.activities.EntranceActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.DialogRating
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import java.io.DataOutputStream
import java.io.File
import java.time.Duration

/** The device's videos on the home screen: permission, loading, the database and the home tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeVideosTest {

    /**
     * A fresh directory for each test; every video file lives under it, and the media provider
     * lists it as its root.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * The preferences file the app reads its launch flags, sort order and layout from; the writes
     * below use commit so they are on disk before the next step reads them.
     */
    private val prefs: SharedPreferences = app.getSharedPreferences("app_preferences", 0)
    /**
     * The one permission the home screen asks for, and the one the tests grant or deny.
     */
    private val permission = Manifest.permission.READ_MEDIA_VIDEO

    @Before
    fun setUp() {
        // Resets the shared lastClickTime so a value left by an earlier test does not carry into
        // this one.
        lastClickTime = 0
        // Points MediaStoreStandIn at this test's folder, so queries see only the files this test
        // writes.
        MediaStoreStandIn.setRoot(folder.root)
        // The database is a process-wide singleton: each test starts with its own (empty) one.
        VideoPlayerDatabase.instance = null
        // Registers MediaStoreStandIn under the "media" authority, so the app's media queries
        // reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
    }

    @After
    fun tearDown() {
        // PlayerSession is a process-wide singleton, so its player is released and cleared here;
        // otherwise a player built in this test would still be there in the next.
        PlayerSession.instance.player?.release()
        PlayerSession.instance.player = null
        // Stops the Koin context the application started, so the next test's application can start
        // its own.
        stopKoin()
    }

    /** A small MP4 (ftyp + moov with mvhd and tkhd) of [seconds] seconds, 320x240. */
    private fun video(path: String, seconds: Int, padding: Int = 0): File {
        val file = File(folder.root, path)
        // Creates the folder the path names, e.g. Movies for "Movies/beach.mp4"; the Folders tab
        // groups videos by this parent folder.
        file.parentFile!!.mkdirs()
        DataOutputStream(file.outputStream()).use { out ->
            out.writeInt(16); out.writeBytes("ftypisom"); out.writeInt(0)
            // The box sizes add up. ftyp is 16 bytes (size, type, brand, minor version). moov is 8
            // + 108 for mvhd + 100 for trak. trak is an 8-byte header plus a 92-byte tkhd.
            out.writeInt(8 + 108 + 100); out.writeBytes("moov")
            out.writeInt(108); out.writeBytes("mvhd"); out.writeInt(0); out.writeInt(0); out.writeInt(0)
            // Timescale is 1000 ticks per second and the duration is seconds * 1000 ticks. So 65
            // seconds is stored as 65000, shows as 01:05, and is kept as 65000 in video_table.
            out.writeInt(1000); out.writeInt(seconds * 1000); out.write(ByteArray(80))
            out.writeInt(100); out.writeBytes("trak")
            out.writeInt(92); out.writeBytes("tkhd")
            // tkhd ends with width and height in 16.16 fixed point, so 320 shl 16 means 320.0.
            out.write(ByteArray(76)); out.writeInt(320 shl 16); out.writeInt(240 shl 16)
            // Trailing bytes change only the file size, so two files with the same layout can
            // still differ in videoSize.
            out.write(ByteArray(padding))
        }
        return file
    }

    /**
     * Moves the main looper's clock forward by [seconds] and runs every task due by then,
     * including delayed posts.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper while background work (loader, Room) finishes, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds, each a 30 ms sleep plus one idle second. The sleep gives background
        // threads time to work; the idle delivers what they posted to the main thread.
        repeat(100) {
            if (done()) return
            Thread.sleep(30)
            idle()
        }
        // After the last round the condition is checked once more, so the test fails with a
        // message instead of returning silently.
        assertTrue("condition not reached", done())
    }

    /** A later launch: the launcher intent, the splash, then the MainActivity intent it starts. */
    private fun launchHome(): MainActivity {
        // Committed before EntranceActivity is built, so the flags are already stored when it
        // starts; false for showFirstScreenVideoPlayer makes this a later launch.
        prefs.edit().putBoolean("showFirstScreenVideoPlayer", false)
            .putBoolean("isAppPurchasedVideoPlayer", true).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val entrance = Robolectric.buildActivity(EntranceActivity::class.java, launcher).setup().get()
        // Twenty idle seconds let the splash run out whatever delay it waits before starting
        // MainActivity.
        idle(20)
        val intent = shadowOf(entrance).nextStartedActivity
        // The splash must hand over to MainActivity; any other target fails here, not later at a
        // cast.
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        // Built from the exact intent the splash started, so any extras it set reach MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return main
    }

    /**
     * The screen shown is the nav host's primary navigation fragment; the !! fails the test when
     * no destination is shown.
     */
    private fun screen(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_main_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Collects non-blank texts depth first, in child order. A view that is not shown is skipped
     * with all its children, so texts on other tabs or closed sheets do not count.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun mediaViewModel() = AppHelper().mediaViewModel()

    private fun tableRows(): List<String> {
        // Reads Room's table directly through the DAO's database, without going through the view
        // model's lists.
        val db = mediaViewModel().repository.videoDao.database.openHelper.readableDatabase
        // Each row becomes "name|size|duration": the path is cut to the file name and any
        // surrounding quotes are trimmed, e.g. "cat.mp4|<bytes>|5000".
        db.query("SELECT videoFile, videoSize, videoDuration FROM video_table ORDER BY videoFile").use { c ->
            return generateSequence { if (c.moveToNext()) "${c.getString(0).substringAfterLast('/').trim('"')}|${c.getLong(1)}|${c.getLong(2)}" else null }.toList()
        }
    }

    @Test
    fun grantingThePermissionListsTheDeviceVideosAndKeepsThemInTheDatabase() {
        // beach lasts 65 s and cat 5 s; cat's 1000 padding bytes also give the two files different
        // sizes.
        video("Movies/beach.mp4", 65)
        video("Camera/cat.mp4", 5, padding = 1000)
        val main = launchHome()
        val home = screen(main) as FragmentHome
        // Without the permission the pager of tabs stays hidden.
        assertEquals(View.GONE, home.binding.viewPager.visibility)

        // The permission group says what it asks; its Allow opens the sheet, whose Allow asks for the permission.
        assertNotNull(UserScreen.find(app.getString(R.string.lbl_allow_access_to_your_videos)))
        assertNotNull(UserScreen.find(app.getString(R.string.lbl_the_player_needs_permission_to_find_the)))
        UserScreen.press(app.getString(R.string.allow))
        idle()
        // The sheet opens fully expanded, as its show listener sets it.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (ShadowDialog.getLatestDialog() as BottomSheetDialog).behavior.state)
        UserScreen.press(app.getString(R.string.allow))
        // Robolectric records the request instead of showing a system prompt; its request code is
        // passed back below.
        val request = shadowOf(main).lastRequestedPermission!!
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // The shadow grant comes first, so permission checks agree with the result delivered next;
        // 0 is PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(permission)
        main.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(0))
        idle()
        assertEquals(View.VISIBLE, home.binding.viewPager.visibility)
        val tabs = home.binding.tabLayout
        // tab() uses these indexes: 0 FOLDERS, 1 VIDEOS, 2 RECENT, 3 PLAYLISTS.
        assertEquals(listOf("FOLDERS", "VIDEOS", "RECENT", "PLAYLISTS"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The view model's list fills first; the adapter is checked on its own because it is
        // updated afterwards.
        waitFor { mediaViewModel().videos.size == 2 }
        val all = tab<FragmentAllVideos>(home, 1)
        waitFor { all.binding.recyclerView.adapter?.itemCount == 2 }
        // Each row's bold title is the file name, the duration sits on the frame.
        assertEquals(listOf("beach.mp4", "cat.mp4"), names(all.binding.recyclerView))
        val rows = rows(all.binding.recyclerView)
        // Durations read mm:ss, so 65 s is 01:05 and 5 s is 00:05; the rows come in the same order
        // as names(), beach then cat.
        assertTrue(rows.toString(), rows[0].contains("01:05") && rows[1].contains("00:05"))

        // Each loaded video has its row in video_table.
        val cat = File(folder.root, "Camera/cat.mp4")
        waitFor { tableRows().size == 2 }
        // The query orders by full path, so Camera/cat comes first; sorting by the name string
        // puts beach first to match the expected list. Sizes come from the files, durations are
        // the mvhd values in ms.
        assertEquals(listOf("beach.mp4|${File(folder.root, "Movies/beach.mp4").length()}|65000", "cat.mp4|${cat.length()}|5000"), tableRows().sorted())
    }

    /** Home with the permission already held: the tabs load the videos at once. */
    private fun homeWithVideos(): Pair<MainActivity, FragmentHome> {
        // Granted before launch, so the home screen loads the videos at once and never shows the
        // permission group.
        shadowOf(app).grantPermissions(permission)
        val main = launchHome()
        // Waits until the view model holds as many videos as there are files under the folder;
        // walkTopDown counts files only, not directories.
        waitFor { mediaViewModel().videos.size == folder.root.walkTopDown().count { it.isFile } }
        // The rating dialog offered when Play has no review flow is closed before the lists are used.
        waitFor { main.supportFragmentManager.findFragmentByTag(DialogRating.TAG) != null }
        UserScreen.press(app.getString(R.string.str_sumit_later))
        idle()
        return main to screen(main) as FragmentHome
    }

    private inline fun <reified T : Fragment> tab(home: FragmentHome, page: Int): T {
        // Setting the page makes the pager create that fragment; idle lets the transaction commit
        // before the lookup. single() fails if two fragments of the type exist.
        home.binding.viewPager.currentItem = page
        idle()
        // The pager's pages live in the home screen's own fragment manager (TabPagerAdapter(parentFragmentManager)).
        return home.parentFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The texts of each row of [list], laid out on a tall screen. */
    private fun rows(list: RecyclerView): List<List<String>> {
        idle()
        // Laid out at 1080 x 4000 px so every row of these short lists gets a child view; a
        // RecyclerView binds only the rows it lays out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Children are read in layout order, top to bottom.
        return (0 until list.childCount).map { i -> texts(list.getChildAt(i)) }
    }

    /** What each row of [list] shows as its bold title. */
    private fun names(list: RecyclerView): List<String> {
        // Lays the list out first, so getChildAt finds its rows.
        rows(list)
        // A row's title is its first TextView that is not a Button and has a bold typeface or
        // fake-bold paint; a row without one makes first() throw.
        return (0 until list.childCount).map { i ->
            UserScreen.all(list.getChildAt(i)).filterIsInstance<TextView>().first { it !is Button && ((it.typeface?.style ?: 0) and Typeface.BOLD != 0 || it.paint.isFakeBoldText) }.text.toString()
        }
    }

    /** Opens the more sheet of the row titled [name] through the row's "⋮". */
    private fun moreSheet(list: RecyclerView, name: String, owner: Fragment): BottomSheetVideoMore {
        // The press is limited to the child at the title's index in names(), so only that row's
        // more button is hit.
        UserScreen.press(app.getString(R.string.lbl_), list.getChildAt(names(list).indexOf(name)))
        idle()
        // The sheet is added to [owner]'s child fragment manager; last() takes the newest if
        // earlier sheets are still there.
        return owner.childFragmentManager.fragments.filterIsInstance<BottomSheetVideoMore>().last()
    }

    @Test
    fun deniedPermissionKeepsTheTabsHiddenAndAfterTwoAsksShowsTheRationale() {
        // No permission is granted in this test, so every request below can only be answered as
        // denied.
        val main = launchHome()
        val home = screen(main) as FragmentHome
        // Two full rounds: the group's Allow opens the sheet, the sheet's Allow sends the request,
        // and -1 (PERMISSION_DENIED) answers it.
        repeat(2) {
            UserScreen.press(app.getString(R.string.allow))
            idle()
            UserScreen.press(app.getString(R.string.allow))
            val request = shadowOf(main).lastRequestedPermission!!
            main.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(-1))
            idle()
            // After each denial the tabs stay hidden while the toolbar stays visible.
            assertEquals(View.GONE, home.binding.viewPager.visibility)
            assertEquals(View.VISIBLE, home.binding.toolbar.container.visibility)
        }
        // On the third round the sheet's Allow shows the rationale dialog instead of a new
        // request.
        UserScreen.press(app.getString(R.string.allow))
        idle()
        UserScreen.press(app.getString(R.string.allow))
        idle()
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.isShowing)
        assertEquals(app.getString(R.string.permissions_denied_ultimately), rationale.findViewById<TextView>(android.R.id.message)!!.text.toString())
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Drains every recorded start, since the settings intent need not be the first one.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }

    @Test
    fun foldersShowTheirCountsAndOpenTheirVideos() {
        video("Movies/beach.mp4", 65)
        video("Movies/dunes.mp4", 3)
        video("Camera/cat.mp4", 5)
        val (main, home) = homeWithVideos()
        val folders = tab<FragmentFolders>(home, 0)
        val list = folders.binding.recyclerView
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Camera", "Movies"), names(list))
        val rows = rows(list)
        // Rows follow the names: Camera at 0 with one video, Movies at 1 with two.
        assertTrue(rows.toString(), rows[1].any { it.contains("2") } && rows[0].any { it.contains("1") })
        // Tapping the folder row navigates to FragmentVideoFolders and records the folder as
        // selectedFolder.
        UserScreen.press("Movies", list)
        idle()
        val opened = screen(main) as FragmentVideoFolders
        assertEquals("Movies", mediaViewModel().selectedFolder)
        assertEquals("Movies", main.binding.toolbarInclude.toolbar.title.toString())
        val shown = texts(opened.view!!)
        assertTrue(shown.toString(), shown.any { it.contains("beach") } && shown.any { it.contains("dunes") } && shown.none { it.contains("cat") })

        // Back returns to the home tabs, once.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screen(main) is FragmentHome)
        assertEquals(View.VISIBLE, (screen(main) as FragmentHome).binding.viewPager.visibility)
        // No earlier entry remains, so another back would not come back to the folder screen.
        assertNull(main.navController.previousBackStackEntry)

        // Camera's only video is gone from the device: the next load lists Movies alone.
        File(folder.root, "Camera/cat.mp4").delete()
        // homeWithVideos now waits for the two files still on disk.
        val (_, again) = homeWithVideos()
        val reloaded = tab<FragmentFolders>(again, 0).binding.recyclerView
        waitFor { reloaded.adapter?.itemCount == 1 }
        assertEquals(listOf("Movies"), names(reloaded))
    }

    @Test
    fun aFavouriteShowsInFavouritesAndLeavesWhenUnmarked() {
        video("Movies/beach.mp4", 65)
        video("Camera/cat.mp4", 5)
        val (main, home) = homeWithVideos()
        val all = tab<FragmentAllVideos>(home, 1)
        assertEquals(listOf("beach.mp4", "cat.mp4"), names(all.binding.recyclerView))
        // The sheet is opened from the All Videos fragment, so it lives in that fragment's child
        // manager.
        moreSheet(all.binding.recyclerView, "cat.mp4", all)
        UserScreen.press(app.getString(R.string.add_to_favorite))
        // favorites is LiveData; orEmpty covers its null value before the first load.
        waitFor { mediaViewModel().favorites.value.orEmpty().size == 1 }

        // The favourites entry replaces the home tabs as the screen shown.
        UserScreen.press(app.getString(R.string.lbl_favourites))
        idle()
        val favourites = screen(main) as FragmentFavorite
        waitFor { favourites.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(listOf("cat.mp4"), names(favourites.binding.recyclerView))
        moreSheet(favourites.binding.recyclerView, "cat.mp4", favourites)
        UserScreen.press(app.getString(R.string.remove_favorite))
        waitFor { favourites.binding.recyclerView.adapter?.itemCount == 0 }
        // The empty list says what is empty here.
        assertNotNull(UserScreen.find(app.getString(R.string.lbl_no_favourites)))
        assertNotNull(UserScreen.find(app.getString(R.string.lbl_videos_you_mark_as_favourite_will_show_up_here)))
        assertTrue(mediaViewModel().favorites.value.orEmpty().isEmpty())
    }

    @Test
    fun sortAndLayoutAreAppliedAndRemembered() {
        video("Movies/beach.mp4", 65)
        video("Camera/cat.mp4", 5)
        val (main, home) = homeWithVideos()
        val all = tab<FragmentAllVideos>(home, 1)
        // A grid is the starting layout.
        assertTrue(all.binding.recyclerView.layoutManager is GridLayoutManager)
        UserScreen.press(app.getString(R.string.lbl_sort))
        idle()
        assertTrue(main.supportFragmentManager.fragments.single { it is SortDialog }.isAdded)
        assertNotNull(UserScreen.find(app.getString(R.string.lbl_close)))
        // The picks take effect only on Apply: list layout, then title order Z to A.
        UserScreen.press(app.getString(R.string.lbl_list))
        UserScreen.press(app.getString(R.string.lbl_z_to_a))
        UserScreen.press(app.getString(R.string.lbl_apply))
        // Z to A over file names puts cat.mp4 before beach.mp4.
        waitFor { mediaViewModel().videos.map { it.videoFile.name } == listOf("cat.mp4", "beach.mp4") }
        idle()
        // Stored as 1 for the list layout, "title" as the sort key and "DESC" as the order.
        assertEquals(1, prefs.getInt("videoLayoutListTypeVideoPlayer", 0))
        assertEquals("title", prefs.getString("videoLayoutSortingVideoPlayer", null))
        assertEquals("DESC", prefs.getString("sortingOrderVideoPlayer", null))
        assertTrue(all.binding.recyclerView.layoutManager !is GridLayoutManager)
        waitFor { names(all.binding.recyclerView) == listOf("cat.mp4", "beach.mp4") }
        // A list row shows the frame in its large slot and the favourite mark (the red dot of an unmarked video) in the 20 dp badge.
        val images = UserScreen.all(all.binding.recyclerView.getChildAt(0)).filterIsInstance<ImageView>().sortedBy { it.width }
        assertEquals(0xFFE53935.toInt(), (images.first().drawable as GradientDrawable).color!!.defaultColor)

        // The next launch keeps both.
        val (_, again) = homeWithVideos()
        val allAgain = tab<FragmentAllVideos>(again, 1)
        assertTrue(allAgain.binding.recyclerView.layoutManager !is GridLayoutManager)
        waitFor { names(allAgain.binding.recyclerView) == listOf("cat.mp4", "beach.mp4") }
    }

    /** The player screen [main] has started (the tutorial already seen). */
    private fun startedPlayer(main: MainActivity): ActivityVideoPlayer {
        // Started activities are recorded app-wide (the splash's MainActivity among them).
        var intent: Intent? = null
        // Drains every start recorded so far and keeps the last one aimed at ActivityVideoPlayer;
        // ?: intent keeps an earlier find when a later round finds none.
        waitFor { intent = generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.component?.className == ActivityVideoPlayer::class.java.name } ?: intent; intent != null }
        // Not made visible: that would idle the looper, and the player would skip on past these undecodable files.
        return Robolectric.buildActivity(ActivityVideoPlayer::class.java, intent).create().start().resume().get()
    }

    /** Taps the row [name] of [list]; the player records the play, then stops (these files don't decode here). */
    private fun play(main: MainActivity, list: RecyclerView, name: String) {
        // names lays the list out, so the tap can find the row.
        names(list)
        UserScreen.press(name, list)
        startedPlayer(main)
        // The session's player is released and cleared between plays, as tearDown does at the end.
        PlayerSession.instance.player!!.release()
        PlayerSession.instance.player = null
    }

    /** Types [query] in the toolbar's search; returns the results list. */
    private fun search(main: MainActivity, query: String): RecyclerView {
        // The search filters the list the activity holds: wait until it holds every video.
        waitFor { main.searchItems.size == folder.root.walkTopDown().count { it.isFile } }
        // The search menu item; once search is pressed, its action view is the SearchView the
        // query goes into.
        val item = main.binding.toolbarInclude.toolbar.menu.findItem(R.id.action_search)
        UserScreen.press(app.getString(R.string.search))
        (item.actionView as SearchView).setQuery(query, false)
        // Results show in the activity's own list, not in a fragment.
        return main.binding.recyclerView
    }

    @Test
    fun searchListsTheMatchingVideosAndATapPlaysOne() {
        video("Movies/beach.mp4", 65)
        video("Movies/beach_party.mp4", 3)
        video("Camera/cat.mp4", 5)
        // Marks the tutorial as seen before launch, as startedPlayer expects.
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, _) = homeWithVideos()
        // An upper-case query still finds both beach files and not cat, so the match ignores case.
        val results = search(main, "BEACH")
        waitFor { results.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, results.visibility)
        // While a query is shown, the results replace the fragment container.
        assertEquals(View.GONE, main.binding.fragmentContainer.visibility)
        assertEquals(listOf("beach.mp4", "beach_party.mp4"), names(results).sorted())
        // Each result shows its duration.
        assertTrue(rows(results).toString(), rows(results).flatten().containsAll(listOf("01:05", "00:03")))

        UserScreen.press("beach_party.mp4", results)
        val player = startedPlayer(main)
        // currentIndex points at the tapped video, while the playlist holds all three videos
        // rather than only the two results.
        assertEquals("beach_party.mp4", player.playlistItems[PlayerSession.instance.currentIndex]!!.videoFile.name)
        assertEquals(3, player.playlistItems.size)
        // Playing a video marks it recent in the view model.
        assertTrue(mediaViewModel().videos.single { it.videoFile.name == "beach_party.mp4" }.isRecent)
    }

    @Test
    fun playedVideosShowInRecentNewestFirstAndLeaveItWhenRemoved() {
        video("Movies/beach.mp4", 65)
        video("Camera/cat.mp4", 5)
        video("Camera/dog.mp4", 7)
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, home) = homeWithVideos()
        // Nothing played yet: Recent says what would be there.
        tab<FragmentRecent>(home, 2)
        waitFor { UserScreen.find(app.getString(R.string.lbl_no_recent_videos)) != null }
        assertNotNull(UserScreen.find(app.getString(R.string.lbl_videos_you_play_will_show_up_here)))
        val all = tab<FragmentAllVideos>(home, 1).binding.recyclerView
        // dog is played first and beach second; Recent lists the newest first.
        play(main, all, "dog.mp4")
        play(main, all, "beach.mp4")
        val recent = tab<FragmentRecent>(home, 2)
        waitFor { recent.binding.rvItems.adapter?.itemCount == 2 }
        assertEquals(listOf("beach.mp4", "dog.mp4"), names(recent.binding.rvItems))

        moreSheet(recent.binding.rvItems, "beach.mp4", recent)
        UserScreen.press(app.getString(R.string.lbl_delete))
        idle()
        assertTrue(recent.childFragmentManager.fragments.single { it is RemoveVideoDialog }.isAdded)
        UserScreen.press(app.getString(R.string.remove))
        waitFor { recent.binding.rvItems.adapter?.itemCount == 1 }
        assertEquals(listOf("dog.mp4"), names(recent.binding.rvItems))
        // Removing the video from Recent also deletes its database row.
        waitFor { tableRows().none { it.startsWith("beach.mp4") } }

        // Its row went with the mark; played again (from the search: no reload in between), it is recent again.
        val results = search(main, "beach")
        waitFor { results.adapter?.itemCount == 1 }
        play(main, results, "beach.mp4")
        // Collapsing the search brings the tabs back so Recent can be read.
        main.binding.toolbarInclude.toolbar.menu.findItem(R.id.action_search).collapseActionView()
        waitFor { recent.binding.rvItems.adapter?.itemCount == 2 }
        assertEquals(listOf("beach.mp4", "dog.mp4"), names(recent.binding.rvItems))
    }

    @Test
    fun continuePlaysTheLastPlayedVideo() {
        video("Movies/beach.mp4", 65)
        video("Camera/cat.mp4", 5)
        prefs.edit().putBoolean("firstTimeTutorialSc", true).commit()
        val (main, home) = homeWithVideos()
        val all = tab<FragmentAllVideos>(home, 1).binding.recyclerView
        play(main, all, "beach.mp4")
        play(main, all, "cat.mp4")
        // historyData fills on another thread; two entries mean both plays were recorded.
        waitFor { mediaViewModel().historyData.value.orEmpty().size == 2 }
        UserScreen.press(app.getString(R.string.lbl_play))
        val player = startedPlayer(main)
        waitFor { player.playlistItems.isNotEmpty() }
        // lastPlayedSong is the source name the player gets when started from home's Play.
        assertEquals("lastPlayedSong", player.sourceName)
        assertEquals(0, PlayerSession.instance.currentIndex)
        // The last played video comes first: cat at index 0, then beach.
        assertEquals(listOf("cat.mp4", "beach.mp4"), player.playlistItems.map { it!!.videoFile.name })
        // The player's first media item points at cat's file on disk.
        assertEquals(File(folder.root, "Camera/cat.mp4").path, PlayerSession.instance.player!!.getMediaItemAt(0).localConfiguration!!.uri.path)
    }
}

/*
 * Boots the app under Robolectric the way a launcher would and reports what its first screen
 * shows. MediaStoreStandIn is pointed at an optional folder and registered before the application
 * context is fetched, so the app's first media queries already reach it. The launched activity
 * then runs for a chosen number of virtual seconds. After that, its view tree is walked for
 * visible texts and drawn into a bitmap that is saved as a PNG. The companion main runs the same
 * test through JUnit outside a build tool and turns the result into an exit status.
 */
package com.zenlavex.hdvideoplayer.allformat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenlavex.hdvideoplayer.allformat.stubs.MediaStoreStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app as a user does (README): MainApplication, then the launcher activity from the
 * launcher intent, with the media-store stand-in serving the folder named by -Dvideos. Prints the
 * texts on the screen and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // -Dvideos is optional: without it MediaStoreStandIn keeps whatever root it already had.
        System.getProperty("videos")?.let { MediaStoreStandIn.setRoot(File(it)) }
        // Registers the provider under the "media" authority that MediaStore URIs use, so the
        // app's queries during launch are answered from the chosen folder.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        // The manifest's launcher activity for this package; the !! ends the run at once if the
        // package declares none.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("seconds", "3").toLong()))
            scenario.onActivity { activity ->
                val root = activity.window.decorView.rootView
                println("Screen: ${activity.javaClass.simpleName}")
                texts(root).forEach { println("  $it") }
                // A view that was never laid out has zero width or height, and createBitmap
                // rejects zero dimensions, hence the floor of one pixel.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory, so the picture lands under
                // target/ of whichever directory the run starts in.
                val out = File("target/start-screen.png")
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Saved ${out.absolutePath}")
            }
        }
    }

    /**
     * Depth-first in child order, so texts print in layout order; a hidden view drops its whole
     * subtree, and blank texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // As the tests run (pom.xml): the JDK's Conscrypt build has no native library here.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            System.setProperty("robolectric.conscryptMode", "OFF")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit status is 1 if any test failed, after every failure's stack trace has been
            // printed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

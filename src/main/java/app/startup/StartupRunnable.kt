/*
 * Hands ProfileInstaller.writeProfile to a new single-thread executor so the calling thread
 * returns at once.
 */
package app.startup

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Startup work chosen by kind; kind 0 writes the app's baseline profile on a background thread.
 */
class StartupRunnable(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // A core size of 0 with zero keep-alive lets the single worker exit after the write, so no
        // shutdown call is needed.
        val executor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
        executor.execute { ProfileInstaller.writeProfile(context) }
    }
}

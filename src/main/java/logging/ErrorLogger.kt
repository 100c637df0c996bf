/*
 * Sends every message to the Android log under the one fixed tag. The caller's tag becomes the
 * message text, and an error is logged with its stack trace.
 */
package logging

import android.util.Log

/**
 * The app's one logger: screen events and caught errors go to the log under their tag.
 */
object ErrorLogger {
    private const val TAG = "VideoPlayerLog"

    @JvmStatic
    fun logEvent(event: String) {
        Log.i(TAG, event)
    }

    @JvmStatic
    @JvmOverloads
    fun log(tag: String, error: Throwable? = null) {
        // Debug level; @JvmOverloads also gives Java callers log(tag) with no error.
        Log.d(TAG, tag, error)
    }

    @JvmStatic
    fun logError(tag: String, error: Throwable?) {
        Log.e(TAG, tag, error)
    }

    @JvmStatic
    fun logException(tag: String, error: Throwable?) {
        Log.e(TAG, tag, error)
    }
}

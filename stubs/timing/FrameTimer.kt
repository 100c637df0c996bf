// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package timing

import android.os.SystemClock

/** Keeps the time of the last frame; [update] stamps it. */
class FrameTimer {
    var lastFrameMs: Long = 0L

    fun update() {
        lastFrameMs = SystemClock.uptimeMillis()
    }
}

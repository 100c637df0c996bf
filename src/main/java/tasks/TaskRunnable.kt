/*
 * Runs a deferred action for the object that posted it; every kind ends the double-tap window.
 */
package tasks

import app.player.gesture.DoubleTapGestureListener

/** Delayed tasks posted by their [target]; [kind] selects the body. */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The double-tap window has passed: later taps are single taps again.
            else -> {
                val gestureListener = target as DoubleTapGestureListener
                // Cleared before the listener is told, so the listener already sees no double tap
                // pending.
                gestureListener.doubleTapPending = false
                gestureListener.listener?.onDoubleTapFinished()
            }
        }
    }
}

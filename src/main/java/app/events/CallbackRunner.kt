package app.events

import android.os.Bundle
import androidx.fragment.app.E0_2
import androidx.fragment.app.t0_2
import app.collection.TransitionOptions

/**
 * One runnable whose work is picked by action. Actions 0 and 1 pass flag and the Bundle to a
 * SessionCallback. Any other action reads target and payload as two E0_2 values.
 */
class CallbackRunner : Runnable {
    val action: Int
    val target: Any
    val payload: Any
    val flag: Boolean

    constructor(from: E0_2, to: E0_2, flag: Boolean, options: TransitionOptions) {
        // Action 2 falls into the else branch of run().
        action = 2
        target = from
        payload = to
        this.flag = flag
    }

    override fun run() {
        when (action) {
            0 -> {
                val callback = target as SessionCallback
                callback.onSessionEnded(flag, payload as Bundle)
            }
            1 -> {
                val callback = target as SessionCallback
                callback.onVerticalScrollEvent(flag, payload as Bundle)
            }
            else -> {
                val from = target as E0_2
                val to = payload as E0_2
                val transitionImpl = t0_2.a
                val inFragment = from.c
                val outFragment = to.c
                // The transition callback is only read, its result is not used
                if (flag) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
        }
    }

    /**
     * The casts in run() only hold for actions 0 and 1 when the target is a SessionCallback.
     */
    constructor(callback: SessionCallback, flag: Boolean, bundle: Bundle, action: Int) {
        this.action = action
        target = callback
        this.flag = flag
        payload = bundle
    }
}

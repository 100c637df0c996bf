package app.events

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentInternals

/**
 * One runnable whose work is picked by action. Actions 0 and 1 pass flag and the Bundle to a
 * SessionCallback. Any other action reads target and payload as two fragment special-effects Operation values.
 */
class CallbackRunner : Runnable {
    val action: Int
    val target: Any
    val payload: Any
    val flag: Boolean

    constructor(from: Any, to: Any, flag: Boolean, options: ArrayMap<String, android.view.View>) {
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
                val from = target
                val to = payload
                val transitionImpl = FragmentInternals.platformTransitionImpl()
                val inFragment = FragmentInternals.operationFragment(from)
                val outFragment = FragmentInternals.operationFragment(to)
                // The transition callback is only read, its result is not used
                if (flag) {
                    FragmentInternals.enterTransitionCallback(outFragment)
                } else {
                    FragmentInternals.enterTransitionCallback(inFragment)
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

/*
 * run calls action whatever the kind and discards its result.
 */
package app.utils

/**
 * A posted step: kind 1 runs a list refresh or a queued task, kind 2 a screen's delayed action.
 */
class DelayedRunnable(val action: () -> Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> action()
            else -> action()
        }
    }
}

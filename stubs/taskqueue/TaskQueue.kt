// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package taskqueue

import java.util.concurrent.Executors

/** Runs queued steps one after another on one background thread. */
class TaskQueue {
    private val executor = Executors.newSingleThreadExecutor()

    fun enqueue(task: Runnable) {
        executor.execute(task)
    }
}

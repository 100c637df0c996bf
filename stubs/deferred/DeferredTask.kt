// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package deferred

/** A task whose work is run later, once, by [runDeferred]. */
class DeferredTask(val work: Runnable) {
    var done = false

    companion object {
        @JvmStatic
        fun runDeferred(task: DeferredTask) {
            if (!task.done) {
                task.done = true
                task.work.run()
            }
        }
    }
}

// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package scheduling

/** A scheduled step run by [execute]. */
class Scheduler(val work: Runnable) {
    fun execute() {
        work.run()
    }
}

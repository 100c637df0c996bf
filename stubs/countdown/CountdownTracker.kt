// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package countdown

/** Waits for [pendingCount] arrivals; reaching 0 completes it, going below fails it. */
class CountdownTracker(var pendingCount: Int) {
    val lock = Any()
    var finished = false
    var error: Exception? = null

    fun fail(e: Exception) {
        error = e
        finished = true
    }

    fun complete() {
        finished = true
    }
}

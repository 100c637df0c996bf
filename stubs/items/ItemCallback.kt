// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package items

/** One queued step of a [target]; [kind] names it. */
class ItemCallback(val target: Any, val kind: Int) : Runnable {
    override fun run() {}
}

// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package tracking

/** Holds the queue its tracking work is posted to. */
class Tracker(val queue: Any)

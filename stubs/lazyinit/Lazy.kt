// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package lazyinit

/** A value made on first use. */
class Lazy(private val initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}

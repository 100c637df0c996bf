// Stand-in for a library-internal state source (not public API): the current state value.
package app.util

fun interface IntStateSource {
    fun currentState(): Int
}

// Stand-in for a library-internal state listener (not public API): told the new state.
package app.observers

fun interface StateListener {
    fun onStateChanged(state: Int)
}

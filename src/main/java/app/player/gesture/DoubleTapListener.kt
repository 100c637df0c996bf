package app.player.gesture

/** Receives the taps of a double-tap series from [DoubleTapGestureListener]. */
interface DoubleTapListener {
    /** One tap of the series at ([x], [y]) in the player view. */
    fun handleTap(x: Float, y: Float)

    /** The series ended: no tap came within the listener's timeout. */
    fun onDoubleTapFinished()
}

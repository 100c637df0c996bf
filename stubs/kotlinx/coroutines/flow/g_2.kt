// Stand-in for kotlinx.coroutines' internal SharedFlowImpl (shipped obfuscated as g_2; SharedFlowImpl,
// setBufferAt and NO_VALUE are internal, not public API): only the members app.flow.SharedFlowSubscription uses.
package kotlinx.coroutines.flow

abstract class g_2 {
    /** The slots; the size is a power of two. */
    @JvmField
    var g: Array<Any?>? = null

    /** Index of the oldest slot still in the buffer (the head). */
    abstract fun l(): Long

    /** Drops the emptied slots at the end of the buffer (cleanupTailLocked). */
    abstract fun g()
}

/** Marks an empty slot. */
@JvmField
val NO_VALUE: Any = Any()

fun storeInBuffer(buffer: Array<Any?>, index: Long, value: Any?) {
    buffer[index.toInt() and (buffer.size - 1)] = value
}

// Stand-in for kotlinx.coroutines' internal SharedFlowImpl (SharedFlowImpl, setBufferAt and
// NO_VALUE are internal, not public API): only the members app.flow.SharedFlowSubscription uses.
package kotlinx.coroutines.flow

abstract class SharedFlowInternals {
    /** The slots; the size is a power of two. */
    @JvmField
    var buffer: Array<Any?>? = null

    /** Index of the oldest slot still in the buffer. */
    abstract val head: Long

    /** Drops the emptied slots at the end of the buffer. */
    abstract fun cleanupTailLocked()
}

/** Marks an empty slot. */
@JvmField
val NO_VALUE: Any = Any()

fun storeInBuffer(buffer: Array<Any?>, index: Long, value: Any?) {
    buffer[index.toInt() and (buffer.size - 1)] = value
}

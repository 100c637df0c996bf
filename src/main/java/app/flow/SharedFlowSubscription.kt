/*
 * Withdraws one buffered entry from a shared flow: dispose clears the buffer slot that still holds
 * this object and then trims the buffer's tail, all while holding the flow's lock.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharedFlowInternals
import kotlinx.coroutines.flow.storeInBuffer

class SharedFlowSubscription(
    @JvmField val sharedFlow: SharedFlowInternals,
    @JvmField val index: Long,
    @JvmField val value: Any?,
    @JvmField val continuation: Continuation<Unit>
) : DisposableHandle {
    override fun dispose() {
        synchronized(sharedFlow) {
            // nothing to do once the slot is behind the head or holds another value
            if (index < sharedFlow.head) return
            val buffer = sharedFlow.buffer!!
            // The mask needs a power-of-two buffer size; for example, index 13 with size 8 maps to
            // slot 5, and the identity check leaves alone a slot that has been reused.
            if (buffer[index.toInt() and (buffer.size - 1)] !== this@SharedFlowSubscription) return
            storeInBuffer(buffer, index, NO_VALUE)
            sharedFlow.cleanupTailLocked()
        }
    }
}

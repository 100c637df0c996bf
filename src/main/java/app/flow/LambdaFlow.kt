/*
 * Runs the stored block with the collector as its receiver, so every value the block emits goes
 * straight to that collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class LambdaFlow(
    @JvmField
    val block: suspend FlowCollector<Any?>.() -> Unit
) : kotlinx.coroutines.flow.AbstractFlow<Any?>()
{
    override suspend fun collectSafely(collector: FlowCollector<Any?>) {
        collector.block()
    }
}

/*
 * Feeds every source value to a wrapping collector that gets this flow, with its transform and
 * sink, a previous-value holder and the downstream collector.
 */
package app.flow

import app.markers.EMPTY
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    @JvmField val source: Flow<Any?>,
    @JvmField val transform: (Any?) -> Any?,
    @JvmField val sink: (Any?, Any?) -> Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // shared with the collector, starts out empty
        val previous = Ref.ObjectRef<Any?>()
        // The holder is a local, so each call to collect starts from EMPTY and separate
        // collections never share it.
        previous.element = EMPTY
        source.collect(kotlinx.coroutines.flow.DistinctUntilChangedCollector(this, previous, collector))
    }
}

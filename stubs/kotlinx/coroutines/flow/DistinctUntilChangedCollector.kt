// Stand-in for the collector of kotlinx.coroutines' internal DistinctFlowImpl,
// used by app.flow.MappingFlow: a value goes on unless the flow's sink finds its key (transform)
// equivalent to the previous one; previous starts out as app.markers.EMPTY.
package kotlinx.coroutines.flow

import app.flow.MappingFlow
import app.markers.EMPTY
import kotlin.jvm.internal.Ref

class DistinctUntilChangedCollector(
    private val flow: MappingFlow,
    private val previous: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = flow.transform(value)
        if (previous.element === EMPTY || !flow.sink(previous.element, key)) {
            previous.element = key
            collector.emit(value)
        }
    }
}

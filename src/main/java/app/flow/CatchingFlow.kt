package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val handler: suspend FlowCollector<Any?>.(Throwable) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // collects the upstream and returns the exception it caught, if any
        val exception = kotlinx.coroutines.flow.FlowErrors.catchImpl(upstream, collector)
        // The handler runs only when the upstream failed. It receives the same collector, so it
        // can emit fallback values.
        if (exception != null) {
            handler(collector, exception)
        }
    }
}

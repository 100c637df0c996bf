package app.flow

class CatchingFlow(
    @JvmField val upstream: Stream,
    @JvmField val handler: suspend StreamCollector.(Throwable) -> Unit
) : Stream {
    override suspend fun collect(collector: StreamCollector) {
        // collects the upstream and returns the exception it caught, if any
        val exception = kotlinx.coroutines.flow.FlowErrors.catchImpl(upstream, collector)
        // The handler runs only when the upstream failed. It receives the same collector, so it
        // can emit fallback values.
        if (exception != null) {
            handler(collector, exception)
        }
    }
}

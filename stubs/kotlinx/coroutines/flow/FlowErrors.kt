// Stand-in for kotlinx.coroutines' internal catchImpl (FlowKt__ErrorsKt), used by
// app.flow.CatchingFlow: collects upstream into collector and returns the exception the upstream
// threw, or null. Exceptions of the collector itself are not caught.
package kotlinx.coroutines.flow

object FlowErrors {
    @JvmStatic
    suspend fun catchImpl(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var caught: Throwable? = null
        upstream.catch { caught = it }.collect(collector)
        return caught
    }
}

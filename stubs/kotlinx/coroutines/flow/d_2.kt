// Stand-in for kotlinx.coroutines' internal catchImpl (FlowKt__ErrorsKt, shipped obfuscated as d_2.b),
// used by app.flow.CatchingFlow: collects upstream into collector and returns the exception the
// upstream threw, or null. Exceptions of the collector itself are not caught.
package kotlinx.coroutines.flow

object d_2 {
    @JvmStatic
    suspend fun b(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var caught: Throwable? = null
        upstream.catch { caught = it }.collect(collector)
        return caught
    }
}

package app.flow

/**
 * The block runs with the collector as its receiver, so it can emit directly.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class LambdaFlow(
    @JvmField
    val block: suspend StreamCollector.() -> Unit
) : kotlinx.coroutines.flow.AbstractFlow<Any?>()
{
    override suspend fun collectSafely(collector: StreamCollector) {
        collector.block()
    }
}

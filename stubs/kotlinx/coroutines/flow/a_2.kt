// Stand-in for kotlinx.coroutines' SafeFlow base (shipped obfuscated as a_2): the public AbstractFlow,
// whose collectSafely runs in a checked collector. Used by app.flow.LambdaFlow.
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
abstract class a_2 : AbstractFlow<Any?>()

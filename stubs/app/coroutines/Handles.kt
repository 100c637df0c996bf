// Stand in for kotlin's Continuation and kotlinx.coroutines' DisposableHandle under the names
// app.flow.SharedFlowSubscription uses.
package app.coroutines

typealias ContinuationHandle = kotlin.coroutines.Continuation<Unit>

typealias Disposable = kotlinx.coroutines.DisposableHandle

// Stand-in for work's AbstractFuture cancellation marker as app/callbacks/ActionRunnable names it:
// app.callbacks' future.a is this object once the future is cancelled.
package futurestate

object CancelledValue

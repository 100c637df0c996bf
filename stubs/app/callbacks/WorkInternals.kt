// Stand-in for the fields of an older WorkManager's ConstraintTrackingWorker (and its future's
// value) as ActionRunnable kind 3 (which no caller constructs) names them; the current worker has
// none of them, so they are kept per worker here.
package app.callbacks

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import futurestate.CancelledValue
import java.util.WeakHashMap

private class TrackingState {
    val future: SettableFuture<ListenableWorker.Result> = SettableFuture.create()
    var delegate: ListenableWorker? = null
    val lock = Any()
    @Volatile var constraintsUnmet = false
}

/**
 * Weak keys: a worker's state lives only as long as the worker does, and it is created on first
 * access, with a new future, rather than held in fields set up at construction.
 */
private val states = WeakHashMap<ConstraintTrackingWorker, TrackingState>()

private val ConstraintTrackingWorker.state: TrackingState
    get() = synchronized(states) { states.getOrPut(this) { TrackingState() } }

/** The worker's result future. */
val ConstraintTrackingWorker.future: SettableFuture<ListenableWorker.Result>
    get() = state.future

/** The worker it delegates to. */
var ConstraintTrackingWorker.delegate: ListenableWorker?
    get() = state.delegate
    set(value) { state.delegate = value }

/** The worker's parameters. */
val ConstraintTrackingWorker.workerParameters: WorkerParameters
    get() = ConstraintTrackingWorker::class.java.getDeclaredField("workerParameters").apply { isAccessible = true }.get(this) as WorkerParameters

/** The lock guarding [areConstraintsUnmet]. */
val ConstraintTrackingWorker.lock: Any
    get() = state.lock

/** Whether the delegate's constraints stopped holding. */
var ConstraintTrackingWorker.areConstraintsUnmet: Boolean
    get() = state.constraintsUnmet
    set(value) { state.constraintsUnmet = value }

/** The future's state: [CancelledValue] once cancelled, else its result when done. */
val SettableFuture<*>.value: Any?
    get() = if (isCancelled) CancelledValue else if (isDone) get() else null

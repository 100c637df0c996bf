// Stand-in for the fields of an older WorkManager's ConstraintTrackingWorker (and its future, data
// and factory members, obfuscated) as ActionRunnable kind 3 (which no caller constructs) names
// them; the current worker has none of them, so they are kept per worker here.
package app.callbacks

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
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
val ConstraintTrackingWorker.a: WorkerParameters
    get() = ConstraintTrackingWorker::class.java.getDeclaredField("workerParameters").apply { isAccessible = true }.get(this) as WorkerParameters

/** The lock guarding [c]. */
val ConstraintTrackingWorker.b: Any
    get() = state.lock

/** Whether the delegate's constraints stopped holding. */
var ConstraintTrackingWorker.c: Boolean
    get() = state.constraintsUnmet
    set(value) { state.constraintsUnmet = value }

/** The future's state: [CancelledValue] once cancelled, else its result when done. */
val SettableFuture<*>.a: Any?
    get() = if (isCancelled) CancelledValue else if (isDone) get() else null

/** set(value). */
fun <V> SettableFuture<V>.i(value: V) = set(value)

/** getString(key). */
fun Data.b(key: String): String? = getString(key)

/** createWorkerWithDefaultFallback. */
fun WorkerFactory.a(context: android.content.Context, className: String, parameters: WorkerParameters): ListenableWorker? =
    createWorkerWithDefaultFallback(context, className, parameters)

/** areAllConstraintsMet. */
fun WorkConstraintsTracker.a(spec: WorkSpec): Boolean = areAllConstraintsMet(spec)

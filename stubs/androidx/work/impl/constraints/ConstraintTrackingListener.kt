// Stand-in for an older ConstraintTrackingWorker's constraint listening as
// app/callbacks/ActionRunnable (kind 3) names it: listen(...) listens to a work spec's constraints
// and marks the worker's constraints unmet (app.callbacks.areConstraintsUnmet) when they stop
// holding.
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.callbacks.areConstraintsUnmet
import app.callbacks.lock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

object ConstraintTrackingListener {
    fun listen(tracker: WorkConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher, worker: ConstraintTrackingWorker): Job =
        tracker.listen(spec, dispatcher) { _, state ->
            if (state is ConstraintsState.ConstraintsNotMet) {
                synchronized(worker.lock) {
                    worker.areConstraintsUnmet = true
                }
            }
        }
}

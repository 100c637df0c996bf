// Stand-in names for work-runtime's obfuscated constraint classes as app/callbacks/ActionRunnable
// (kind 3) names them: a_2 is WorkConstraintsTracker, b_2.a(...) listens to a work spec's
// constraints and marks the worker's constraints unmet (app.callbacks.c) when they stop holding.
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.callbacks.b
import app.callbacks.c
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

typealias a_2 = WorkConstraintsTracker

object b_2 {
    fun a(tracker: WorkConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher, worker: ConstraintTrackingWorker): Job =
        tracker.listen(spec, dispatcher) { _, state ->
            if (state is ConstraintsState.ConstraintsNotMet) {
                synchronized(worker.b) {
                    worker.c = true
                }
            }
        }
}

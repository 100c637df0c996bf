// Stand-in for WorkManager's constraint-tracking worker internals (WorkManager 2.10's
// ConstraintTrackingWorker keeps no such state): the lock, the unmet-constraints flag and the
// result future app.dispatch.SwitchRunnable kind 2 uses.
package app.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

class ConstraintTrackingState {
    @JvmField val lock = Any()
    @JvmField @Volatile var areConstraintsUnmet: Boolean = false
    @JvmField val future: SettableFuture<ListenableWorker.Result> = SettableFuture.create()
}

// Stand-ins for work-runtime's executor lambdas as app/callbacks/ActionRunnable (kind 3) names
// them: InlineExecutor runs a task on the calling thread; WorkRunnable kind 2 relays the
// delegate's future to the ConstraintTrackingWorker's own (retry when constraints became unmet).
package workexec

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.callbacks.areConstraintsUnmet
import app.callbacks.future
import app.callbacks.lock
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class InlineExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}

class WorkRunnable(val kind: Int, val worker: ConstraintTrackingWorker, val inner: ListenableFuture<ListenableWorker.Result>) : Runnable {
    override fun run() {
        synchronized(worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(ListenableWorker.Result.retry())
            } else {
                worker.future.setFuture(inner)
            }
        }
    }
}

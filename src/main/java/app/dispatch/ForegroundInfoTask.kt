package app.dispatch

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

/**
 * A worker whose foreground info is requested, and the future of the work it belongs to.
 */
class ForegroundInfoTask(
    @JvmField val future: SettableFuture<Void>,
    @JvmField val worker: ListenableWorker,
)

/*
 * WorkManager worker whose doWork returns success at once, touching neither the context nor the
 * work parameters, so each run completes immediately.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result

class WorkManagerMediaScanWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return Result.success()
    }
}

package com.zenlavex.hdvideoplayer.allformat.helpers.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.j_2

/**
 * WorkManager's default factory needs this exact (Context, WorkerParameters) constructor to build
 * the worker.
 */
class WorkManagerMediaScanWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): j_2 {
        return j_2()
    }
}

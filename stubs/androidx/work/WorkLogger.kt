// Stand-in for WorkManager's Logger as app/callbacks/ActionRunnable (kind 3, an inlined
// ConstraintTrackingWorker.startWork of an older WorkManager) uses it, with the logging level that
// the logcat logger keeps private.
package androidx.work

/** The WorkManager logger: debug(tag, message) logs at debug, error(tag, message) at error. */
class WorkLogger private constructor(val loggingLevel: Int) {
    fun debug(tag: String, message: String) = Logger.get().debug(tag, message)

    fun error(tag: String, message: String) = Logger.get().error(tag, message)

    companion object {
        // INFO regardless of WorkManager's configured minimum logging level.
        fun get(): WorkLogger = WorkLogger(android.util.Log.INFO)
    }
}

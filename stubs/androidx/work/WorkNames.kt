// Stand-in names for work-runtime's obfuscated classes as app/callbacks/ActionRunnable (kind 3,
// an inlined ConstraintTrackingWorker.startWork of an older WorkManager) names them: o_2 the
// Logger, j_2 Result.failure(), k Result.retry().
package androidx.work

typealias j_2 = ListenableWorker.Result.Failure

typealias k = ListenableWorker.Result.Retry

/** The WorkManager logger: a(tag, message) logs at debug, b(tag, message) at error; a is the level. */
class o_2 private constructor(val a: Int) {
    fun a(tag: String, message: String) = Logger.get().debug(tag, message)

    fun b(tag: String, message: String) = Logger.get().error(tag, message)

    companion object {
        fun d(): o_2 = o_2(android.util.Log.INFO)
    }
}

/*
 * A coroutine exception handler used as a context element: an exception that reaches it is logged
 * under the AdsInformation tag with its stack trace, and nothing is rethrown.
 */
package ads

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs an exception thrown inside an ad-loading coroutine instead of crashing the app. */
class ErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("AdsInformation", "ad coroutine failed: ${exception.message}", exception)
    }
}

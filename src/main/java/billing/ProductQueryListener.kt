package billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes a waiting coroutine with a product details result or with a finished task
class ProductQueryListener(
    val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?> {

    // Handle the result of the product details query
    fun handleProductDetails(billingResult: BillingResult, list: ArrayList<*>) {
        // A failed query still resumes the caller, with an empty list. Only the log tells failure
        // apart from having no products.
        if (com.bumptech.glide.c_2.s(billingResult.responseCode)) {
            // The isActive check skips continuations that were cancelled. The catch covers a
            // resume that loses a race and throws.
            if (continuation.isActive) {
                try {
                    continuation.resume(list)
                } catch (e: Exception) {
                    // A failed resumption is ignored
                }
            }
        } else {
            // Handle case where product details query failed
            Log.e(
                "BillingManager",
                "queryProductDetailsAsync: Failed to query product details. Response code: ${billingResult.responseCode}"
            )
            if (continuation.isActive) {
                try {
                    continuation.resume(ArrayList<Any?>())
                } catch (e: Exception) {
                    // A failed resumption is ignored
                }
            }
        }
    }

    // Passes the task's failure, cancellation or result on to the continuation
    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first because reading task.result on a failed task throws.
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else if (task.isCanceled) {
            // A cancelled task cancels the coroutine without a cause.
            continuation.cancel(null)
        } else {
            continuation.resume(task.result)
        }
    }
}

/*
 * The implementer supplies both the application and what is done with the result; success says
 * whether the request went through.
 */
package listeners

import android.app.Application

/**
 * Receives the outcome of a purchase request that the billing code reports itself (a flow that
 * could not be launched). [application] is the app whose preferences the purchase flow writes.
 */
interface PurchaseCallback {
    val application: Application

    fun onResult(message: String, success: Boolean)
}

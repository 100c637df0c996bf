/*
 * Acts as the billing client's acknowledgement listener for one purchase. When the response
 * arrives, it hands the purchase, extras, retry count and callback back to BillingManager, then
 * logs success or failure for the purchase's products. The private extension at the bottom casts
 * the untyped extras and callback to the types that BillingManager's acknowledgePurchase takes.
 */
package billing

import com.belberen.billing.utils.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import android.util.Log
import java.util.HashMap

class AcknowledgeCallback(
    val billingManager: BillingManager,
    val purchase: Purchase,
    val extras: HashMap<*, *>,
    val retries: Int,
    val callback: Function1<*, *>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // This runs before the response code is examined, so BillingManager gets the call whether
        // acknowledgement succeeded or failed; the logging that follows only reports the outcome.
        billingManager.acknowledgePurchase(purchase, extras, retries, callback)

        // The log level depends only on this boolean from c_2.s applied to the response code.
        val isOk = com.bumptech.glide.c_2.s(billingResult.responseCode)
        if (isOk) {
            Log.d(
                "BillingManager",
                "checkForAcknowledgements: Payment has been successfully acknowledged for these products: " + purchase.products
            )
        } else if (!isOk) {
            Log.e(
                "BillingManager",
                "checkForAcknowledgements: Payment has been failed to acknowledge for these products: " + purchase.products
            )
        }
    }
}

// The extras and callback arrive untyped here; BillingManager's consume step takes them typed.
@Suppress("UNCHECKED_CAST")
private fun BillingManager.acknowledgePurchase(purchase: Purchase, extras: HashMap<*, *>, retries: Int, callback: Function1<*, *>) =
    acknowledgePurchase(purchase, extras as HashMap<Int, Boolean>, retries, callback as (Any?) -> Unit)

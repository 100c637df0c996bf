/*
 * Handles the billing client's reply to acknowledging one purchase.
 * BillingManager.checkForAcknowledgements creates one instance for each unacknowledged purchase
 * and passes it to acknowledgePurchase. When the reply arrives, a purchase holding any product
 * from consumableList is consumed on an IO coroutine. The outcome of the acknowledge is then
 * logged under BillingManager's tag.
 */
package com.belberen.billing.utils

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AcknowledgeListener(
    private val billingManager: BillingManager,
    private val purchase: Purchase,
    private val consumableList: List<String>,
) : G2.a_2 {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // The consume starts for every response code, before the code is checked below. The
        // coroutine belongs to no lifecycle, so it can outlive this call.
        CoroutineScope(Dispatchers.IO).launch {
            // Check if any of the products in the new purchase exist in the consume list
            val containConsumable = purchase.products.any { productId ->
                consumableList.contains(productId)
            }
            if (containConsumable) {
                val consumeParams = ConsumeParams.newBuilder()
                val pT = purchase.purchaseToken
                if (pT != null) {
                    consumeParams.setPurchaseToken(pT)
                } else {
                    // This throws inside the coroutine, not to the caller of onAcknowledgePurchaseResponse.
                    throw IllegalArgumentException("Purchase token must be set")
                }
                // The consume result is discarded; the empty lambda only fills the listener
                // parameter.
                billingManager.billingClient.consumeAsync(consumeParams.build()) { _, _ -> }
            }
        }
        // Only the log level and message depend on this flag.
        val accept = c_2.s(billingResult.responseCode)
        if (accept) {
            // purchase was acknowledged
            Log.d(
                BillingManager.Companion.TAG,
                "checkForAcknowledgements: Payment has been successfully acknowledged for these products: ${purchase.products}",
            )
        } else if (!accept) {
            // some error code
            Log.e(
                BillingManager.Companion.TAG,
                "checkForAcknowledgements: Payment has been failed to acknowledge for these products: ${purchase.products}",
            )
        }
    }
}

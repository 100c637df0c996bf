/*
 * Wraps a billing client for three jobs: querying product details as a suspend call, acknowledging
 * or consuming a batch of purchases, and consuming one purchase with its result sent to a
 * BillingCallbackTask. queryProductDetails needs a ready client. Otherwise it records
 * CONNECTION_INVALID through setResultState and returns an empty list. Unacknowledged purchases
 * get their consume step from AcknowledgeListener once the acknowledge reply arrives, while
 * acknowledged ones are consumed here directly. The companion holds the shared log tag and a
 * helper that picks an offer's cheapest pricing phase.
 */
package com.belberen.billing.utils

import android.util.Log
import app.billing.BillingCallbackTask
import billing.state.setResultState
import billing.ProductQueryListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.belberen.billing.enums.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch

class BillingManager(val billingClient: G2.b_2) {
    fun readyStatus(): Boolean = billingClient.isReady

    /**
     * Callers get an empty list both when the client is not ready and when productList is empty;
     * only the recorded result state tells the two cases apart.
     */
    suspend fun queryProductDetails(productList: ArrayList<G2.n_2>): List<G2.h_2> {
        if(billingClient.isReady) {
            if (productList.isEmpty()) {
                setResultState(ResultState.USER_QUERY_LIST_EMPTY)
                return emptyList()
            }
            val params = QueryProductDetailsParams.newBuilder()
            // The empty case has already returned above, so this check does not throw on any path
            // that reaches it.
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            // The value the listener resumes with is cast unchecked to List<ProductDetails>, so it
            // must be such a list.
            val queryProductDetailsParams = params.setProductList(productList).build()
            // Every failure branch hands the listener an empty list, so the coroutine is resumed
            // on each path: the client answers every query, failures included.
            @Suppress("UNCHECKED_CAST")
            return suspendCancellableCoroutine<Any?> { continuation ->
                val listener = ProductQueryListener(continuation)
                // Failures of the query are reported straight to the listener with an empty list
                billingClient.queryProductDetailsAsync(queryProductDetailsParams) { result, list ->
                    listener.handleProductDetails(result, ArrayList(list))
                }
            } as List<ProductDetails>
        } else {
            setResultState(ResultState.CONNECTION_INVALID)
        }
        // Reached only on the not-ready path.
        return emptyList()
    }

    /**
     * Example: given two purchases, one already acknowledged with a consumable product and one
     * not, the log reports 1. One acknowledge call is made, and one consume starts at once.
     */
    fun checkForAcknowledgements(purchaseList: List<Purchase>, consumableList: List<String>) {
        // The count is used only for the log line below.
        val notAcknowledgePurchase = purchaseList.count {
            !it.isAcknowledged
        }
        Log.i(TAG, "checkForAcknowledgements: $notAcknowledgePurchase purchase(s) needs to be acknowledge")

        purchaseList.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                // Make Acknowledge Api Call
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                val pT = purchase.purchaseToken
                if (pT != null) {
                    acknowledgePurchaseParams.setPurchaseToken(pT)
                } else {
                    // This throws to the caller and ends the loop. Earlier purchases have already
                    // been sent, and later ones are never handled.
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgePurchaseResponseListener = AcknowledgeListener(this, purchase,consumableList)
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), acknowledgePurchaseResponseListener);
            } else {
                // Purchase is already acknowledged
                CoroutineScope(Dispatchers.IO).launch {
                    // Already-acknowledged purchases skip AcknowledgeListener, so the consume
                    // check is repeated here.
                    val containConsumable = purchase.products.any { productId ->
                        consumableList.contains(productId)
                    }
                    if (containConsumable) {
                        val consumeParams = ConsumeParams.newBuilder()
                        val pT = purchase.purchaseToken
                        if (pT != null) {
                            consumeParams.setPurchaseToken(pT)
                        } else {
                            // Thrown inside the coroutine, not to the caller of
                            // checkForAcknowledgements.
                            throw IllegalArgumentException("Purchase token must be set")
                        }
                        billingClient.consumeAsync(consumeParams.build()) { _, _ -> }
                    }
                }
            }
        }
    }

    /**
     * Consumes [purchase] and reports the result through a [BillingCallbackTask].
     * **/
    fun acknowledgePurchase(purchase: Purchase, productCallback: HashMap<Int, Boolean>, type: Int, productFunc: (Any?) -> Unit) {
        // Despite the variable name, this builds consume parameters, and the client call below is
        // consumeAsync.
        val acknowledgePurchaseParams = ConsumeParams.newBuilder()
        val pT = purchase.purchaseToken
        if (pT != null) {
            acknowledgePurchaseParams.setPurchaseToken(pT)
        } else {
            // Thrown to the caller before any client call is made.
            throw IllegalArgumentException("Purchase token must be set")
        }
        // productCallback, type and productFunc go unchanged to the task that receives the consume
        // response.
        val acknowledgePurchaseResponseListener = BillingCallbackTask(productCallback, type, productFunc)
        billingClient.consumeAsync(acknowledgePurchaseParams.build(), acknowledgePurchaseResponseListener)
    }

    companion object {
        const val TAG = "BillingManager"

        /**
         * Returns the phase with the lowest priceAmountMicros. Ties keep the earliest phase
         * because the comparison is strict. Example: prices 0, 4990000, 0 give the first phase.
         */
        @JvmStatic
        fun selectCheapestPhase(offer: G2.j_2) : G2.i_2? {
            val pricingPhases = offer.pricingPhases
            val allPhases = pricingPhases.pricingPhaseList
            // A single phase is returned without comparison. An empty list skips the loop and
            // returns null.
            if (allPhases.size == 1) {
                return allPhases[0]
            }
            var cheapestPhase: G2.i_2? = null
            // Sentinel, so the first phase priced below Long.MAX_VALUE replaces it.
            var cheapestPriceMicros = Long.MAX_VALUE
            for (i in allPhases.indices) {
                if (cheapestPriceMicros > allPhases[i].priceAmountMicros) {
                    cheapestPhase = allPhases[i]
                    cheapestPriceMicros = allPhases[i].priceAmountMicros
                }
            }
            return cheapestPhase
        }
    }
}

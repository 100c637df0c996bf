package com.belberen.billing.utils

import android.util.Log
import app.billing.BillingCallbackTask
import B7.r_2
import billing.ProductQueryListener
import billing.state.setResultState
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.belberen.billing.enums.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch

class BillingManager(val billingClient: G2.b_2) {
    /**
     * Returns an empty list with a result state set when the connection check fails or the list is
     * empty. Otherwise it suspends until the listener resumes it.
     */
    suspend fun queryProductDetails(productList: ArrayList<G2.n_2>): List<G2.h_2> {
        if(billingClient.c()) {
            // An empty list stops here, so the require below never fails on this path.
            if (productList.isEmpty()) {
                setResultState(ResultState.USER_QUERY_LIST_EMPTY)
                return emptyList()
            }
            val params = G2.l_2()
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            // Products of type "play_pass_subs" are left out of this check. All others must share
            // one type. For example, types "subs" and "inapp" throw, while "subs" and
            // "play_pass_subs" pass.
            val productType = productList.filter { product -> "play_pass_subs" != product.b }
                .mapTo(HashSet()) { product -> product.b }
            require(productType.size <= 1) { "All products should be of the same product type." }
            params.a = zzai.zzj(productList)
            val queryProductDetailsParams = G2.l_2()
            queryProductDetailsParams.a = params.a
            // Every failure branch hands the listener an empty list, so the coroutine is resumed
            // on each path. The last branch reports billingClient.f() when g returns null.
            return suspendCancellableCoroutine { continuation ->
                val listener = ProductQueryListener(continuation)
                // Failures of the query are reported straight to the listener with an empty list
                if (!billingClient.c()) {
                    val result = G2.v_2.j
                    billingClient.f.S(G2.t_2.a(2, 7, result))
                    listener.a(result, ArrayList())
                } else if (!billingClient.p) {
                    zzb.zzk("BillingClient", "Querying product details is not supported.")
                    val result = G2.v_2.o
                    billingClient.f.S(G2.t_2.a(20, 7, result))
                    listener.a(result, ArrayList())
                } else if (billingClient.g(
                        G2.o_2(billingClient, queryProductDetailsParams, listener, 1),
                        30000L,
                        H4.b_2(5, billingClient, listener),
                        billingClient.d(),
                    ) == null
                ) {
                    val result = billingClient.f()
                    billingClient.f.S(G2.t_2.a(25, 7, result))
                    listener.a(result, ArrayList())
                }
            }
        } else {
            setResultState(ResultState.CONNECTION_INVALID)
        }
        // This is reached only when the connection check at the top failed.
        return emptyList()
    }

    /**
     * An unacknowledged purchase is acknowledged first, and AcknowledgeListener consumes it
     * afterwards. A purchase that is already acknowledged goes straight to the consume step.
     */
    fun checkForAcknowledgements(purchaseList: List<Purchase>, consumableList: List<String>) {
        val notAcknowledgePurchase = purchaseList.count {
            !it.isAcknowledged
        }
        // The count is only logged and does not limit the loop.
        Log.i(TAG, "checkForAcknowledgements: $notAcknowledgePurchase purchase(s) needs to be acknowledge")

        purchaseList.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                // Make Acknowledge Api Call
                val acknowledgePurchaseParams = r_2(3)
                val pT = purchase.purchaseToken
                if (pT != null) {
                    acknowledgePurchaseParams.b = pT
                } else {
                    // Throwing here ends the forEach, so later purchases in the list are not
                    // processed.
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgePurchaseResponseListener = AcknowledgeListener(this, purchase,consumableList)
                billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                // Purchase is already acknowledged
                CoroutineScope(Dispatchers.IO).launch {
                    // A purchase is consumed if any of its products is in consumableList.
                    val containConsumable = purchase.products.any { productId ->
                        consumableList.contains(productId)
                    }
                    if (containConsumable) {
                        val consumeParams = r_2(4)
                        val pT = purchase.purchaseToken
                        if (pT != null) {
                            consumeParams.b = pT
                        } else {
                            throw IllegalArgumentException("Purchase token must be set")
                        }
                        billingClient.b(consumeParams) { _, _ -> }
                    }
                }
            }
        }
    }

    /**
     * Consumes [purchase] and reports the result through a [BillingCallbackTask].
     * **/
    fun acknowledgePurchase(purchase: Purchase, productCallback: HashMap<String, Any?>, type: Int, productFunc: (Any?) -> Unit) {
        val acknowledgePurchaseParams = r_2(4)
        val pT = purchase.purchaseToken
        if (pT != null) {
            acknowledgePurchaseParams.b = pT
        } else {
            // Without a token this throws before billingClient is called.
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgePurchaseResponseListener = BillingCallbackTask(productCallback, type, productFunc)
        billingClient.b(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
    }

    companion object {
        const val TAG = "BillingManager"

        @JvmStatic
        fun selectCheapestPhase(offer: G2.j_2) : G2.i_2? {
            val pricingPhases = offer.c
            val allPhases = pricingPhases.a
            if (allPhases.size == 1) {
                return allPhases[0]
            }
            var cheapestPhase: G2.i_2? = null
            var cheapestPriceMicros = Int.MAX_VALUE
            for (i in allPhases.indices) {
                if (cheapestPriceMicros > allPhases[i].b) {
                    cheapestPhase = allPhases[i]
                    cheapestPriceMicros = allPhases[i].b.toInt()
                }
            }
            return cheapestPhase
        }
    }
}

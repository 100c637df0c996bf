/*
 * Starts a billing connection and, once it is ready, rebuilds the product lists, issues one
 * purchase query chosen by the product types present, and prepares queries. Collection of the
 * purchase flow is then started on the main dispatcher. The callback passed to startConnection is
 * stored in listener before connecting. If the connection does not report ready, none of the setup
 * runs.
 */
package com.belberen.billing.controller

import android.content.Context
import com.belberen.billing.repository.BillingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchases.PurchaseCallback

abstract class BaseBillingController(context: Context) : BillingRepository(context) {

    var listener: PurchaseCallback? = null  // Store the listener

    fun startConnection(
        userInAppConsumable: List<String>,
        userInAppNonConsumable: List<String>,
        subscriptions: List<String>,
        callback: PurchaseCallback
    ) {
        this.listener = callback  // Store it
        connect { ready, msg ->
            if (ready) {
                // Set up product queries
                setupProductQueries(
                    consumables = userInAppConsumable,
                    nonConsumables = userInAppNonConsumable,
                    subscriptions = subscriptions
                )
            }
        }
    }

    private fun setupProductQueries(
        consumables: List<String>,
        nonConsumables: List<String>,
        subscriptions: List<String>
    ) {

            // Clearing before adding means a repeated setup replaces the lists rather than
            // appending duplicates.
            productQueries.clear()
            consumableProducts.clear()
            // Only consumables are also recorded apart from the queries. Non-consumables differ
            // from them only by not appearing in this list.
            consumableProducts.addAll(consumables)
        // Add consumables
        consumables.forEach { productQueries.add("inapp" to it) }
        // Add non-consumables
        nonConsumables.forEach { productQueries.add("inapp" to it) }
        // Add subscriptions
        subscriptions.forEach { productQueries.add("subs" to it) }

            productDetails.clear()

            // With consumables ["a"] and subscriptions ["s"], both flags are true and the query is
            // ("inapp", true). With only subscriptions it is ("subs", false). With all three lists
            // empty, queryUnownedProducts runs instead.
            val hasInApp = productQueries.any { it.first == "inapp" }
            val hasSubs = productQueries.any { it.first == "subs" }
            when {
                hasInApp && hasSubs -> queryPurchases("inapp", true)
                hasInApp -> queryPurchases("inapp", false)
                hasSubs -> queryPurchases("subs", false)
                else -> queryUnownedProducts()
            }

            prepareQueries()
        // Each setup launches a new collector in a fresh scope that nothing here cancels.
        CoroutineScope(Dispatchers.Main).launch {
            fetchData(this@BaseBillingController)
        }
    }
}

/*
 * Wraps one Play Billing client. connect starts the client and reports readiness through a
 * callback. prepareQueries turns productQueries into ProductDetails, ProductEntry values and
 * priced ProductPlan items. queryPurchases and onPurchasesUpdated keep a token-keyed map of owned,
 * non-consumable purchases and push its full contents to purchaseFlow, with acknowledgement handed
 * to BillingManager as purchases are seen. Fill productQueries and consumableProducts before these
 * run, since all of them read those lists. The owned map is touched only under its own lock.
 */
package com.belberen.billing.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.ProductPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.belberen.billing.dataClasses.ProductEntry
import com.belberen.billing.dataClasses.ProductInfo
import com.belberen.billing.dataClasses.ProductOffer
import com.belberen.billing.dataClasses.ProductType
import com.belberen.billing.utils.BillingManager
import details.PurchaseDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the Play Billing client: the connection, the product queries and their details, and the
 * purchases the client reports. The client reports new purchases to this object (it is the
 * client's PurchasesUpdatedListener); owned purchases go out through [purchaseFlow].
 */
open class BillingRepository(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Every purchase update goes to onPurchasesUpdated below. Pending one-time purchases are
     * enabled, so a purchase can arrive as PENDING, which the PURCHASED filters further down leave
     * out.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Shares this client; it does the acknowledging, the details query and the cheapest-phase
     * choice.
     */
    val billingManager = BillingManager(billingClient)

    /** The object the launcher checks the client's state through (this repository). */
    val viewModelLazy: Lazy<BillingRepository> = lazy { this }

    /** Product type ("inapp"/"subs") and product id of every product to look up. */
    val productQueries: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Product ids kept out of the owned purchases map; they are also handed to
     * checkForAcknowledgements.
     */
    val consumableProducts: MutableList<String> = mutableListOf()
    val productDetails: MutableList<ProductDetails> = mutableListOf()

    /** One entry per subscription base plan (with the offer bought) and per in-app product. */
    val productList: MutableList<ProductEntry> = mutableListOf()

    /**
     * Set only from the Main-dispatcher coroutine in prepareQueries, so assigning value directly
     * is allowed.
     */
    private val purchaseResultData = MutableLiveData<List<ProductPlan>>()

    /** The plans with the prices the store reported, once the product details arrive. */
    val purchaseResult: LiveData<List<ProductPlan>>
        get() = purchaseResultData

    val purchaseFlow = PurchaseFlow()

    /** Owned purchases by purchase token. */
    private val ownedPurchases = LinkedHashMap<String, PurchaseDetail>()
    /**
     * Kept so that both the setup result and a later disconnect reach the last caller of connect;
     * a second connect replaces it.
     */
    private var connectCallback: ((Boolean, String?) -> Unit)? = null

    /**
     * The owned purchases. The last list is replayed to a collector that starts later.
     */
    class PurchaseFlow {
        /**
         * replay 1 with DROP_OLDEST lets tryEmit succeed without suspending. A new list replaces
         * an unread one, and a late collector gets the newest list.
         */
        private val shared = MutableSharedFlow<List<PurchaseDetail>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val flow: Flow<List<PurchaseDetail>>
            get() = shared

        fun emit(purchases: List<PurchaseDetail>) {
            shared.tryEmit(purchases)
        }
    }

    /**
     * Starts the connection; [callback] gets true once the client is ready, false with the
     * client's message when setup fails or the service disconnects.
     */
    fun connect(callback: (Boolean, String?) -> Unit) {
        connectCallback = callback
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(BillingManager.TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Any code other than OK, e.g. BILLING_UNAVAILABLE, reports false along with the debug
        // message.
        connectCallback?.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK, billingResult.debugMessage)
    }

    override fun onBillingServiceDisconnected() {
        Log.d(BillingManager.TAG, "onBillingServiceDisconnected")
        connectCallback?.invoke(false, "Billing service disconnected")
    }

    /**
     * Queries the owned purchases of [productType], then, when [thenSubs] is true, those of
     * "subs". Owned purchases are acknowledged and sent out through [purchaseFlow]; [done] gets
     * the result of the last query with the owned purchases.
     */
    fun queryPurchases(productType: String, thenSubs: Boolean, done: ((BillingResult, List<PurchaseDetail>) -> Unit)? = null) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // Results arrive in the client's callback, and the subs step is started from inside it, so
        // the two queries run one after the other.
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(BillingManager.TAG, "queryPurchases: $productType: ${billingResult.responseCode} ${billingResult.debugMessage}")
                // A failed query ends the chain here: when thenSubs is true, the subs query is
                // skipped and purchaseFlow is not updated.
                done?.invoke(billingResult, emptyList())
                return@queryPurchasesAsync
            }
            // Pending purchases are left out, so neither acknowledgement nor the owned map sees
            // them.
            val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            billingManager.checkForAcknowledgements(owned, consumableProducts)
            val list = synchronized(ownedPurchases) {
                // Removes the earlier entries of this type first, so a purchase no longer
                // returned, e.g. a lapsed subscription, leaves the map, while entries of the other
                // type stay.
                ownedPurchases.values.removeAll { it.productType == productType }
                // A purchase naming any consumable id is kept out. Because the map is keyed by
                // token, a repeated purchase overwrites its entry instead of adding one.
                owned.filter { purchase -> purchase.products.none { consumableProducts.contains(it) } }
                    .forEach { ownedPurchases[it.purchaseToken] = it.toDetail(productType) }
                ownedPurchases.values.toList()
            }
            // For queryUnownedProducts, inapp runs first and then subs with thenSubs false. Only
            // the subs step emits and calls done, and by then the map holds both types.
            if (thenSubs) {
                queryPurchases(BillingClient.ProductType.SUBS, false, done)
            } else {
                purchaseFlow.emit(list)
                done?.invoke(billingResult, list)
            }
        }
    }

    /**
     * With no product ids to look up, only the purchases the account owns are checked, of both
     * types.
     */
    fun queryUnownedProducts() {
        // Nothing is emitted until the subs query finishes; done is null here, so results go out
        // only through purchaseFlow.
        queryPurchases(BillingClient.ProductType.INAPP, true)
    }

    /**
     * Looks up the details of [productQueries] (one query per product type) and fills
     * [productDetails], [productList] and [purchaseResult].
     */
    fun prepareQueries() {
        // Groups ids by type, so each type is asked for in one query; e.g.
        // [(subs,a),(inapp,b),(subs,c)] becomes subs→[a,c] and inapp→[b].
        val byType = productQueries.groupBy({ it.first }, { it.second })
        // A new scope on Main for each call, not tied to any lifecycle; the LiveData value is set
        // from inside this coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            val entries = ArrayList<ProductEntry>()
            byType.forEach { (type, ids) ->
                val products = ids.mapTo(ArrayList()) {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
                }
                val details = billingManager.queryProductDetails(products)
                productDetails.addAll(details)
                details.forEach { entries.addAll(it.toEntries()) }
            }
            productList.clear()
            productList.addAll(entries)
            // For a subscription, takes the offer matching the entry's token and then its last
            // pricing phase; e.g. [free 7 days, 4.99 monthly] gives 4.99. An in-app entry has no
            // subscription offers and falls back to the one-time price.
            purchaseResultData.value = entries.mapNotNull { entry ->
                val price = entry.productDetails.subscriptionOfferDetails
                    ?.firstOrNull { it.offerToken == entry.offer?.token }
                    ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
                    ?: entry.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                // An entry with no price at all, e.g. no matching offer and no one-time details,
                // is left out of the plans.
                price?.let { ProductPlan(entry.details.productId, entry.details.basePlanId, it) }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e(BillingManager.TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        billingManager.checkForAcknowledgements(owned, consumableProducts)
        val list = synchronized(ownedPurchases) {
            // Unlike queryPurchases, nothing is removed first: this step only adds or updates the
            // purchases in this update.
            owned.filter { purchase -> purchase.products.none { consumableProducts.contains(it) } }.forEach { purchase ->
                val type = productQueries.firstOrNull { purchase.products.contains(it.second) }?.first
                    ?: BillingClient.ProductType.SUBS
                ownedPurchases[purchase.purchaseToken] = purchase.toDetail(type)
            }
            ownedPurchases.values.toList()
        }
        purchaseFlow.emit(list)
    }

    private fun Purchase.toDetail(productType: String) = PurchaseDetail(
        products, productType, purchaseToken, purchaseTime, isAcknowledged, isAutoRenewing
    )

    /**
     * A subscription gives one entry per base plan, with the offer whose cheapest phase is the
     * lowest (a free trial beats the plain base plan); an in-app product gives one entry.
     */
    private fun ProductDetails.toEntries(): List<ProductEntry> {
        val offers = subscriptionOfferDetails
            ?: return listOf(ProductEntry(ProductInfo(productId, null, ProductType.inapp), null, this))
        // Offers sharing a base plan compete: with a monthly plan's offers [plain 4.99, trial 0],
        // the trial wins at 0 micros. An offer with no cheapest phase counts as Long.MAX_VALUE, so
        // it wins only when it is alone.
        return offers.groupBy { it.basePlanId }.map { (basePlanId, planOffers) ->
            val offer = planOffers.minBy { BillingManager.selectCheapestPhase(it)?.priceAmountMicros ?: Long.MAX_VALUE }
            ProductEntry(ProductInfo(productId, basePlanId, ProductType.subs), ProductOffer(offer.offerId, offer.offerToken), this)
        }
    }
}

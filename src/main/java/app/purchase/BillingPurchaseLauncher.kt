package app.purchase

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing2.BillingManager
import app.di2.AppHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.belberen.billing.controller.BaseBillingController
import com.belberen.billing.dataClasses.ProductType
import com.belberen.billing.enums.ResultState
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.PurchaseState
import listeners.PurchaseCallback

class BillingPurchaseLauncher(val context: Context) : BaseBillingController(context) {

    private val purchaseStateData = MutableLiveData<PurchaseState>()

    /** The callback of the last launch (BaseBillingController's listener). */
    val purchaseCallback get() = listener

    /** Progress of a restore, and Success when the client reports a new purchase. */
    val purchaseState: LiveData<PurchaseState>
        get() = purchaseStateData

    fun isPremium(): Boolean = AppHelper().preferences().isPremium()

    fun setPremiumStatus(premium: Boolean) {
        AppHelper().preferences().setPremiumStatus(premium)
    }

    /**
     * Asks the client again for the subscriptions the account owns; the purchase flow stores
     * the premium flag from the answer.
     */
    fun restorePurchases() {
        purchaseStateData.value = PurchaseState.Processing
        queryPurchases(BillingClient.ProductType.SUBS, false) { billingResult, owned ->
            purchaseStateData.postValue(
                when {
                    billingResult.responseCode != BillingClient.BillingResponseCode.OK -> PurchaseState.Error
                    owned.isEmpty() -> PurchaseState.NotPurchased
                    else -> PurchaseState.Success
                }
            )
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        super.onPurchasesUpdated(billingResult, purchases)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ) {
            purchaseStateData.postValue(PurchaseState.Success)
            // The caller of the last launch (or of startConnection) hears of the purchase too.
            listener?.onResult("Purchase successful", success = true)
        }
    }

    /**
     * The same launch, for callers that only want the outcome: [result] gets false with every
     * failure the launch reports, true once the client reports the purchase.
     */
    fun launchBillingFlow(activity: FragmentActivity?, productID: String, offerID: String?, result: (Boolean) -> Unit) {
        launchBillingFlow(activity, productID, offerID, object : PurchaseCallback {
            override val application: Application = context.applicationContext as Application

            override fun onResult(message: String, success: Boolean) {
                Log.d("BillingManager", "launchBillingFlow: $message")
                result(success)
            }
        })
    }

    /**
     * Launches the Google Play Billing flow for purchasing a subscription, with potential reference to an active activity.
     *
     * @param activity Reference to the currently active Activity, may be null
     * @param productID The unique identifier of the product to be purchased as a subscription
     * @param offerID The specific subscription offer identifier
     * @param callback Callback that receives the failure message when the flow can't be launched
     * (and success once the client reports the purchase)
     */
    fun launchBillingFlow(
        activity: FragmentActivity?,
        productID: String,
        offerID: String?,
        callback: PurchaseCallback
    ) {
        listener = callback
        val currentMessage: String?
        val billingVM = viewModelLazy.value
        // Determine the current message state based on purchase parameters and activity status
        currentMessage = when {
            // Checks run in order and only the first failing one sets its result state and
            // message; a null message means every check passed.
            activity == null ->
                BillingManager.currentResultState.also {
                    BillingManager.setResultState(ResultState.ACTIVITY_REFERENCE_NOT_FOUND)
                }.let {
                    "Activity reference is null"
                }

            // Whitespace-only IDs are rejected as empty.
            productID.trim().isEmpty() ->
                BillingManager.currentResultState.also {
                    BillingManager.setResultState(ResultState.CONSOLE_BUY_PRODUCT_EMPTY_ID)
                }.let {
                    "InApp, Subs -> Product Id can't be empty"
                }

            !billingVM.billingManager.readyStatus() ->
                BillingManager.currentResultState.also {
                    BillingManager.setResultState(ResultState.CONNECTION_INVALID)
                }.let {
                    "Billing is not ready, seems to be disconnected"
                }

            else -> null
        }

        if (currentMessage == null) {
            // ProductEntry to be purchased
            val entry = productList.toList().firstOrNull {
                // Only a subscription whose base plan equals offerID matches, so a null offerID
                // matches only entries whose basePlanId is also null.
                it.details.productId == productID &&
                        it.details.basePlanId == offerID &&
                        it.details.productType == ProductType.subs
            }

            // Check if the product entry exists and has a valid offer
            if (entry == null || entry.offer == null) {
                val state = ResultState.CONSOLE_PRODUCTS_SUB_NOT_EXIST
                BillingManager.setResultState(state)
                callback.onResult("SUB -> No product has been found", success=false)
            }else{
                // The activity cannot be null here because a null activity always yields a message
                // above.
                activity!!.launchFlow(entry.productDetails, entry.offer.token)
                // This only records that the flow was started; nothing is reported to the callback
                // here.
                BillingManager.setResultState(ResultState.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY)
            }


        } else {
            // Report the validation error immediately
            callback.onResult(currentMessage, success=false)
        }
    }


     fun FragmentActivity.launchFlow(
        productDetails: ProductDetails, newSubscriptionOfferToken: String?
    ){

        Log.i("BillingManager", "launchFlow: Product Details about to be purchase: $productDetails")
        val productDetailsParamsBuilderList = when {
            // With a null or empty token, no offer token is set on the product parameters.
            newSubscriptionOfferToken.isNullOrEmpty() -> {
                val productDetailsParamsBuilderList =
                    ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                listOf(productDetailsParamsBuilderList)
            }

            else -> {
                val productDetailsParamsBuilderList =
                    ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(newSubscriptionOfferToken)
                        .build()
                listOf(productDetailsParamsBuilderList)
            }
        }
        // The flow always carries exactly one product.
        BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsBuilderList)
            .build().let {
                billingClient.launchBillingFlow(this, it)
            }
    }


}

// Stand in for Play Billing's ConsumeResponseListener and BillingResult under the names
// app.billing.BillingCallbackTask uses.
package purchases

typealias ConsumeCallback = com.android.billingclient.api.ConsumeResponseListener

typealias PurchaseResult = com.android.billingclient.api.BillingResult

// listeners.PurchaseCallback, under the name com.belberen.billing.controller.BaseBillingController uses.
typealias PurchaseCallback = listeners.PurchaseCallback

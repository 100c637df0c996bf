// Stand in for Play Billing classes (billing 7.1.1, served and used for real) under their shipped
// obfuscated names G2.*: only the class names differ, the members are the public ones.
package G2

typealias a_2 = com.android.billingclient.api.AcknowledgePurchaseResponseListener

typealias b_2 = com.android.billingclient.api.BillingClient

typealias h_2 = com.android.billingclient.api.ProductDetails

typealias i_2 = com.android.billingclient.api.ProductDetails.PricingPhase

typealias j_2 = com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails

typealias n_2 = com.android.billingclient.api.QueryProductDetailsParams.Product

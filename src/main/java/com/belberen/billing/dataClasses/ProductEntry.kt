/*
 * Groups what the store reported for one purchasable item. ProductInfo names the item,
 * ProductOffer carries the chosen offer's token, and the raw ProductDetails are kept for prices.
 */
package com.belberen.billing.dataClasses

import com.android.billingclient.api.ProductDetails

/**
 * One purchasable product as the store reported it: a subscription base plan with the offer that
 * is bought, or an in-app product (no base plan, no offer).
 */
data class ProductEntry(
    val details: ProductInfo,
    val offer: ProductOffer?,
    val productDetails: ProductDetails,
)

data class ProductInfo(
    val productId: String,
    val basePlanId: String?,
    val productType: ProductType,
)

data class ProductOffer(
    val offerId: String?,
    val token: String,
)

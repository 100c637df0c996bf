/*
 * The two product kinds that ProductInfo records for each entry.
 */
package com.belberen.billing.dataClasses

/**
 * The Play Billing product types, named as BillingClient.ProductType spells them.
 */
enum class ProductType {
    inapp,
    subs,
}

package app.billing

/**
 * The price of one product plan as the store formats it, for the premium screens.
 */
data class ProductPlan(
    val productId: String,
    val planId: String?,
    val formattedPrice: String,
)

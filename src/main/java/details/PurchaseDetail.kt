package details

/**
 * One purchase the billing client reports as owned.
 */
data class PurchaseDetail(
    val productIds: List<String>,
    val productType: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
)

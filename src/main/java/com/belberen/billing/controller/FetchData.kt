package com.belberen.billing.controller

import collectors.BillingFlowCollector
import com.belberen.billing.repository.BillingRepository

// Collects the repository's purchase flow for as long as the calling scope lives
suspend fun fetchData(billingRepository: BillingRepository) {
    // Each emitted value is handed to a BillingFlowCollector built with this repository and 0.
    billingRepository.purchaseFlow.flow.collect(BillingFlowCollector(billingRepository, 0))
}

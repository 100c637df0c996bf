// Names app.purchase2.PurchaseFlowCollector (the purchase-flow collector) under the name
// com.belberen.billing.controller.fetchData uses; only the name differs.
package collectors

typealias BillingFlowCollector = app.purchase2.PurchaseFlowCollector

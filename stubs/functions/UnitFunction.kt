// Stands in for Kotlin's one-argument function type under the name app.billing.BillingCallbackTask uses.
package functions

typealias UnitFunction = (Any?) -> Unit

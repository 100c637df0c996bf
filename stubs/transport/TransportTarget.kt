// Stands in for datatransport's TransportContext under the name app.billing.BillingCallbackTask uses.
package transport

typealias TransportTarget = com.google.android.datatransport.runtime.TransportContext

// datatransport's Transformer, under the name billing.CallbackDispatcher implements.
typealias Transform = com.google.android.datatransport.Transformer<Any?, Any?>

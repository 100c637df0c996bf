// Stands in for media3's ListenerSet.Event under the name app.billing.BillingCallbackTask uses.
package events

typealias ListenerAction = androidx.media3.common.util.ListenerSet.Event<Any?>

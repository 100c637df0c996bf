// Stands in for datatransport's SynchronizationGuard.CriticalSection under the name
// app.billing.BillingCallbackTask uses.
package sync

typealias GuardedTask = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>

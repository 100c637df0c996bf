// Stand-in for one of media3's analytics listener-set events (a lambda inside
// DefaultAnalyticsCollector, not public API): kind names the listener callback it runs.
package app.actions

class EventAction(@JvmField val kind: Int)

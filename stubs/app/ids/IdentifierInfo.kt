// Stand-in for the Vungle SDK's internal advertising-id record (Vungle is not served).
package app.ids

class IdentifierInfo(@JvmField val advertisingId: String?, @JvmField val limitAdTracking: Boolean)

// Stands in for media3's Player.PositionInfo under the name app.billing.BillingCallbackTask uses.
package playback

typealias PositionSnapshot = androidx.media3.common.Player.PositionInfo

// media3's Player.Listener, under the name app.billing.BillingCallbackTask uses.
typealias PositionListener = androidx.media3.common.Player.Listener

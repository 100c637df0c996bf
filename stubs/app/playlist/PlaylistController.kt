// Stand-in for media3 HLS internals (DefaultHlsPlaylistTracker and its per-playlist bundles are private
// to media3): only the members app/dispatch/SwitchRunnable (kind 11) reads. Nothing in the app creates one.
package app.playlist

/** The HLS playlist tracker: [tracker] keeps one bundle per playlist URL. */
class PlaylistController(val tracker: PlaylistTracker = PlaylistTracker())

class PlaylistTracker {
    val bundles = HashMap<Any?, Any?>()
}

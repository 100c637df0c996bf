// Stand-in for a media3 HLS internal (a multivariant playlist variant, private to media3): only the
// member app/dispatch/SwitchRunnable (kind 11) reads.
package app.playlist

/** A playlist of an HLS stream; [key] is its URL, the key of its bundle in PlaylistController. */
class PlaylistEntry(val key: Any?)

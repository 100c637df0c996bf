// Stand-in for a media3 HLS internal (the tracker's playlist-blocking callback, private to media3):
// only the member app/dispatch/SwitchRunnable (kind 11) reads.
package app.playlist

/** A pending blocking of a playlist; [callbackRef] leads to the PlaylistController. */
class PlaylistRefreshTask(val callbackRef: Lazy<Any?>)

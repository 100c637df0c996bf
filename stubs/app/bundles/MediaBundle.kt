// Stand-in for media3-exoplayer-hls's package-private DefaultHlsPlaylistTracker.MediaPlaylistBundle
// (the HLS module is not on the class path): only what app.dispatch.SwitchRunnable kinds 11 and 12 use.
package app.bundles

import android.net.Uri

abstract class MediaBundle {
    @JvmField var loadPending: Boolean = false

    /** Marks the playlist excluded (blocked) until it is reloaded. */
    abstract fun setBlocked(blocked: Boolean): Boolean

    abstract fun loadPlaylist(playlistRequestUri: Uri)
}

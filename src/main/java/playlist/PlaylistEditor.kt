/*
 * Keeps no state of its own: both properties reach the playlist manager through a new AppHelper on
 * every read and write.
 */
package playlist

import app.di2.AppHelper

/**
 * The playlist a row click opens: [name] is the current playlist (the media view model's
 * playlistName), [type] what the screen was opened for.
 */
class PlaylistEditor {

    var name: String
        get() = AppHelper().playlistManager.playlistName
        set(value) {
            AppHelper().playlistManager.playlistName = value
        }

    var type: String
        get() = AppHelper().playlistManager.type
        set(value) {
            AppHelper().playlistManager.type = value
        }
}

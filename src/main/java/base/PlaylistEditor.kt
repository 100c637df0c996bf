/*
 * Holds the playlist and player-list choices as plain mutable fields of a ViewModel, shared by
 * whichever screens use the same instance; nothing here checks or resets them.
 */
package base

import androidx.lifecycle.ViewModel

/**
 * The playlist being edited or played, and the one picked in the add-to-playlist sheet. "null"
 * (the text) means none, as in video_table.
 */
abstract class PlaylistEditor : ViewModel() {

    /** The playlist whose videos are shown or played. */
    var playlistName: String = "null"

    /** The playlist picked in the add-to-playlist sheet, valid while [playlistSelected]. */
    var selectedPlaylistName: String = "null"

    /**
     * Starts false, so selectedPlaylistName still holds "null" or an older pick until this is set.
     */
    var playlistSelected: Boolean = false

    /** The list the player plays: "" all videos, "favoriteList", "recentList", "playlist", "lastPlayedSong". */
    var listName: String = ""

    /** Where in that list the player starts. */
    var position: Int = 0

    /** Set when the list is one the player keeps as chosen (favourites, recent, last played). */
    var flag: Boolean = false
}

/*
 * A single shared holder whose fields are plain vars with no locking. Values stay set across
 * player screens until some caller resets them.
 */
package app.player

import androidx.media3.exoplayer.ExoPlayer

/**
 * The app's one video player and its playback settings, shared by the player screen, its
 * dialogs and gesture handlers (reached as AppHelper.playerSession()).
 */
class PlayerSession {
    /** The player of the open player screen; null while no player screen exists. */
    @JvmField var player: ExoPlayer? = null

    /** Row of the chosen speed in PlaybackSpeedDialog. */
    @JvmField var speedIndex: Int = 0

    /** Index of the item the player started from. */
    @JvmField var currentIndex: Int = 0

    /** Set when the user leaves the player with back. */
    @JvmField var exitRequested: Boolean = false

    /** Set when the user stops playback with the stop control. */
    @JvmField var stoppedByUser: Boolean = false

    companion object {
        /**
         * Created when the class is first loaded and, being a val, never replaced.
         */
        @JvmField val instance = PlayerSession()
    }
}

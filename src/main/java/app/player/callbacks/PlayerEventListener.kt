package app.player.callbacks

import A0.F_2
import A0.H_2
import A0.J_2
import A0.K_2
import A0.L_2
import A0.M_2
import A0.N_2
import A0.Y_2
import A0.a0_2
import A0.c0_2
import C0.c_2
import app.logging.ErrorLogger
import android.util.Log
import android.view.View
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import app.ui.binding.PlayerControlsBinding2
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/** Player event listener of the video player screen. */
class PlayerEventListener(private val player: ActivityVideoPlayer) : M_2 {

    /**
     * Only f, k, l and w act; every other callback is deliberately empty.
     */
    override fun A(value: Boolean) {}

    override fun a(value: Int) {}

    override fun b(reason: Int, oldPosition: N_2?, newPosition: N_2?) {}

    override fun c(value: c_2?) {}

    override fun d(value: Boolean) {}

    override fun e(value: c0_2?) {}

    /**
     * Only reason 1 is handled. A missing player returns early, a null playlist entry is skipped,
     * and any lookup exception is swallowed without logging.
     */
    override fun f(mediaItem: F_2?, reason: Int) {
        if (reason == 1) {
            val cF = player.preferenceHolder.playerManager().exoPlayer
            cF?.W(false)

            try {
                val mediaIndex = player.preferenceHolder.playerManager().exoPlayer?.x() ?: return
                val video = player.playlistItems.get(mediaIndex)
                if (video != null) {
                    player.lastVideoItem = video
                    player.bindingHelper?.bind(video)
                }


            } catch (e: Exception) {
            }
        }
    }

    override fun g(value: Int, playWhenReady: Boolean) {}

    override fun h(value: L_2?) {}

    override fun i(state: K_2?) {}

    /**
     * Code 2 shows the buffering indicator and every other code hides it. The log tags treat 2 as
     * buffering and 4 as ended.
     */
    override fun k(playbackState: Int) {
        if (playbackState == 2) {
            Log.d("playbackstatee", "STATE_BUFFERING $playbackState ")
            (player.binding as PlayerControlsBinding2).bufferingIndicator.visibility = View.VISIBLE
        } else {
            (player.binding as PlayerControlsBinding2).bufferingIndicator.visibility = View.GONE
        }
        if (playbackState == 4) {
            Log.d("playbackstatee", "STATE_ENDED ")
            player.preferenceHolder.playerManager().exoPlayer?.W(player.playWhenReady)
            player.preferenceHolder.playerManager()
                .exoPlayer?.i(player.preferenceHolder.playerManager().currentIndex, 0, false)
            player.preferenceHolder.playerManager().exoPlayer?.W(false)

        }
    }

    override fun l(tracks: a0_2) {

        // The saved "videoSeekPosition" (0 if none is stored) is applied only for these two source
        // names. Setting isLocked afterwards stops later track changes from applying it again.
        if ((player.sourceName == "lastPlayedSong" || player.sourceName == "recentList") && !player.isLocked) {

            player.preferenceHolder.playerManager().exoPlayer?.j(
                5,
                player.preferenceHolder.appPreferences().sharedPreferences.getLong(
                    "videoSeekPosition",
                    0
                )
            )

            player.isLocked = true
        }
        try {
            val cuF = player.preferenceHolder.playerManager().exoPlayer
            if (cuF != null) {
                // Videos opened from an intent URI get a fixed string resource as title; otherwise
                // the playlist entry's file name is used. Any exception is logged under
                // "onTracksChangedTAG" and the title stays unchanged.
                if (player.intent.data != null) {
                    (player.binding as PlayerControlsBinding2).videoTitle.text =
                        player.getString(2132017375)
                } else if (player.playlistItems.isNotEmpty() || cuF.x() != -1) {
                    (player.binding as PlayerControlsBinding2).videoTitle.text =
                        player.playlistItems.get(cuF.x())?.videoFile?.name.toString()
                }

                cuF.x()
            }

        } catch (e: Exception) {

            ErrorLogger.log(
                "onTracksChangedTAG",
                e
            )
        }
    }

    override fun m(value: Int) {}

    override fun o(value: H_2?) {}

    override fun onCues(cues: List<*>) {}

    override fun onPlayerStateChanged(playbackState: Boolean, playWhenReady: Int) {    }

    override fun onRenderedFirstFrame() {    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {     }

    override fun r(metadata: Metadata?) {}

    override fun s(value: Boolean) {}

    override fun u(error: PlaybackException?) {}

    override fun v(value: Y_2?) {}

    /**
     * On a playback error the title is updated first. An empty timeline gives -1, and so does
     * having no following index under the current repeat and G settings. In both cases the user
     * sees the "not supported" toast. Exceptions are swallowed.
     */
    override fun w(error: PlaybackException) {
        try {
            val exoPlayer = player.preferenceHolder.playerManager().exoPlayer
            if (exoPlayer != null) {
                if (player.intent.data != null) {
                    (player.binding as PlayerControlsBinding2).videoTitle.text = "video_20345673"
                } else {
                    player.launchWhenResumed(TitleUpdater(player, exoPlayer, 2))
                }
                exoPlayer.x()
                val timeline = exoPlayer.B()
                val nextIndex: Int
                if (timeline.p()) {
                    nextIndex = -1
                } else {
                    val currentIndex = exoPlayer.x()
                    exoPlayer.g0()
                    val repeatMode = exoPlayer.F
                    // repeat-one is searched like no repeat
                    val searchMode = if (repeatMode == 1) 0 else repeatMode
                    exoPlayer.g0()
                    nextIndex = timeline.e(currentIndex, searchMode, exoPlayer.G)
                }
                if (nextIndex != -1) {
                    // play the next item
                    exoPlayer.O()
                    exoPlayer.k()
                } else {
                    player.showToast("video is not supported!")
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun y(first: Int, second: Int) {}

    override fun z(value: J_2?) {}
}

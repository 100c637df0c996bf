package app.player.callbacks

import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zenlavex.hdvideoplayer.allformat.R
import logging.ErrorLogger
import android.util.Log
import android.view.View
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import app.ui.binding.PlayerControlsBinding2
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer

/** Player event listener of the video player screen. */
class PlayerEventListener(private val player: ActivityVideoPlayer) : Player.Listener {

    /**
     * Only onMediaItemTransition, onPlaybackStateChanged, onTracksChanged and onPlayerError act;
     * every other callback is deliberately empty.
     */
    override fun onIsPlayingChanged(value: Boolean) {}

    override fun onAudioSessionIdChanged(value: Int) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onCues(value: CueGroup) {}

    override fun onSkipSilenceEnabledChanged(value: Boolean) {}

    override fun onVideoSizeChanged(value: VideoSize) {}

    /**
     * Only reason 1 is handled. A missing player returns early, a null playlist entry is skipped,
     * and any lookup exception is swallowed without logging.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (reason == 1) {
            val cF = player.preferenceHolder.playerSession().player
            cF?.setPlayWhenReady(false)

            try {
                val mediaIndex = player.preferenceHolder.playerSession().player?.getCurrentMediaItemIndex() ?: return
                val video = player.playlistItems.get(mediaIndex)
                if (video != null) {
                    player.lastVideoItem = video
                    player.detailsBinder?.bind(video)
                }


            } catch (e: Exception) {
            }
        }
    }

    override fun onDeviceVolumeChanged(value: Int, playWhenReady: Boolean) {}

    override fun onAvailableCommandsChanged(value: Player.Commands) {}

    override fun onPlaybackParametersChanged(state: PlaybackParameters) {}

    /**
     * Code 2 shows the buffering indicator and every other code hides it. The log tags treat 2 as
     * buffering and 4 as ended.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 2) {
            Log.d("playbackstatee", "STATE_BUFFERING $playbackState ")
            (player.binding as PlayerControlsBinding2).loadingBar.visibility = View.VISIBLE
        } else {
            (player.binding as PlayerControlsBinding2).loadingBar.visibility = View.GONE
        }
        if (playbackState == 4) {
            Log.d("playbackstatee", "STATE_ENDED ")
            player.preferenceHolder.playerSession().player?.setPlayWhenReady(player.playWhenReady)
            player.preferenceHolder.playerSession()
                .player?.seekTo(player.preferenceHolder.playerSession().currentIndex, 0L)
            player.preferenceHolder.playerSession().player?.setPlayWhenReady(false)

        }
    }

    override fun onTracksChanged(tracks: Tracks) {

        // The saved "videoSeekPosition" (0 if none is stored) is applied only for these two source
        // names. Setting savedPositionApplied afterwards stops later track changes from applying it again.
        if ((player.sourceName == "lastPlayedSong" || player.sourceName == "recentList") && !player.savedPositionApplied) {

            player.preferenceHolder.playerSession().player?.seekTo(
                player.preferenceHolder.preferences().sharedPreferences.getLong(
                    "videoSeekPosition",
                    0
                )
            )

            player.savedPositionApplied = true
        }
        try {
            val cuF = player.preferenceHolder.playerSession().player
            if (cuF != null) {
                // Videos opened from an intent URI get a fixed string resource as title; otherwise
                // the playlist entry's file name is used. Any exception is logged under
                // "onTracksChangedTAG" and the title stays unchanged.
                if (player.intent.data != null) {
                    (player.binding as PlayerControlsBinding2).titleView.text =
                        player.getString(R.string.external_video_title)
                } else if (player.playlistItems.isNotEmpty() && cuF.getCurrentMediaItemIndex() != -1) {
                    (player.binding as PlayerControlsBinding2).titleView.text =
                        player.playlistItems.get(cuF.getCurrentMediaItemIndex())?.videoFile?.name.toString()
                }

                cuF.getCurrentMediaItemIndex()
            }

        } catch (e: Exception) {

            ErrorLogger.log(
                "onTracksChangedTAG",
                e
            )
        }
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {}

    override fun onMediaMetadataChanged(value: MediaMetadata) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onPlayerStateChanged(playbackState: Boolean, playWhenReady: Int) {    }

    override fun onRenderedFirstFrame() {    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {     }

    override fun onMetadata(metadata: Metadata) {}

    override fun onIsLoadingChanged(value: Boolean) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {}

    /**
     * On a playback error the title is updated first. An empty timeline gives -1, and so does
     * having no following index under the current repeat and shuffle settings. In both cases the user
     * sees the "not supported" toast. Exceptions are swallowed.
     */
    override fun onPlayerError(error: PlaybackException) {
        try {
            val exoPlayer = player.preferenceHolder.playerSession().player
            if (exoPlayer != null) {
                if (player.intent.data != null) {
                    (player.binding as PlayerControlsBinding2).titleView.text = "video_20345673"
                } else {
                    player.launchWhenResumed(TitleUpdater(player, exoPlayer, 2))
                }
                exoPlayer.getCurrentMediaItemIndex()
                val timeline = exoPlayer.getCurrentTimeline()
                val nextIndex: Int
                if (timeline.isEmpty()) {
                    nextIndex = -1
                } else {
                    val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                    val repeatMode = exoPlayer.getRepeatMode()
                    // repeat-one is searched like no repeat
                    val searchMode = if (repeatMode == 1) 0 else repeatMode
                    nextIndex = timeline.getNextWindowIndex(currentIndex, searchMode, exoPlayer.getShuffleModeEnabled())
                }
                if (nextIndex != -1) {
                    // play the next item
                    exoPlayer.seekToNextMediaItem()
                    exoPlayer.prepare()
                } else {
                    player.showToast("video is not supported!")
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onSurfaceSizeChanged(first: Int, second: Int) {}

    override fun onDeviceInfoChanged(value: DeviceInfo) {}
}

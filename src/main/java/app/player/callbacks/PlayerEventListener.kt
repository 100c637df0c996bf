/*
 * Connects the media3 player kept in playerSession to the video player screen. Item transitions,
 * track changes and errors read the current media item index and use it with playlistItems to
 * update lastVideoItem, the details binder or the title. State changes drive the loading bar and
 * the end-of-playback seek. The session's player may be null, so each handler reads it through
 * safe calls or a null check.
 */
package app.player.callbacks

import androidx.media3.common.C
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
     * Only automatic transitions are handled. A missing player returns early, a null playlist entry
     * is skipped, and any lookup exception is swallowed without logging.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // On an automatic advance playWhenReady is set false first, so playback pauses at the
        // start of the next item before its details are bound.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            val exoPlayer = player.preferenceHolder.playerSession().player
            exoPlayer?.setPlayWhenReady(false)

            try {
                // A null player here returns from the whole method, after the pause above has
                // already been tried.
                val mediaIndex = player.preferenceHolder.playerSession().player?.getCurrentMediaItemIndex() ?: return
                val video = player.playlistItems.get(mediaIndex)
                if (video != null) {
                    // lastVideoItem is updated for any non-null entry, while the details binder is
                    // skipped when detailsBinder is null.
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
     * Buffering shows the loading indicator and every other state hides it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) {
            Log.d("playbackstatee", "STATE_BUFFERING $playbackState ")
            player.binding.loadingBar.visibility = View.VISIBLE
        } else {
            player.binding.loadingBar.visibility = View.GONE
        }
        if (playbackState == Player.STATE_ENDED) {
            Log.d("playbackstatee", "STATE_ENDED ")
            // The sequence applies the screen's playWhenReady, seeks to the session's currentIndex
            // at position 0, then forces playWhenReady false. Playback therefore ends paused at
            // the start of that item: with currentIndex 1, item 1 is shown paused at 0 ms.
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

            // The one-argument seekTo moves within the current media item, so the stored position
            // is applied to whichever item is current when tracks first change.
            player.preferenceHolder.playerSession().player?.seekTo(
                player.preferenceHolder.preferences().sharedPreferences.getLong(
                    "videoSeekPosition",
                    0
                )
            )

            player.savedPositionApplied = true
        }
        try {
            val exoPlayer = player.preferenceHolder.playerSession().player
            if (exoPlayer != null) {
                // External videos always get the fixed string title. Playlist titles are set only
                // for a non-empty playlist and a valid index; for example, index 2 shows the file
                // name of entry 2.
                if (player.intent.data != null) {
                    player.binding.titleView.text =
                        player.getString(R.string.external_video_title)
                } else if (player.playlistItems.isNotEmpty() && exoPlayer.getCurrentMediaItemIndex() != C.INDEX_UNSET) {
                    player.binding.titleView.text =
                        player.playlistItems.get(exoPlayer.getCurrentMediaItemIndex())?.videoFile?.name.toString()
                }

                exoPlayer.getCurrentMediaItemIndex()
            }

        } catch (e: Exception) {

            // Failures in the title update are logged under onTracksChangedTAG, unlike the other
            // handlers here, which drop exceptions.
            ErrorLogger.log(
                "onTracksChangedTAG",
                e
            )
        }
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {}

    override fun onMediaMetadataChanged(value: MediaMetadata) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {    }

    override fun onRenderedFirstFrame() {    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {     }

    override fun onMetadata(metadata: Metadata) {}

    override fun onIsLoadingChanged(value: Boolean) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {}

    /**
     * On a playback error the title is updated first. An empty timeline gives no next index, and
     * neither does the last item under the current repeat and shuffle settings. In both cases the user
     * sees the "not supported" toast. Exceptions are swallowed.
     */
    override fun onPlayerError(error: PlaybackException) {
        try {
            val exoPlayer = player.preferenceHolder.playerSession().player
            if (exoPlayer != null) {
                if (player.intent.data != null) {
                    player.binding.titleView.text = "video_20345673"
                } else {
                    // Playlist videos get their title from a TitleUpdater of kind 2 that holds the
                    // media3 player, started through launchWhenResumed.
                    player.launchWhenResumed(TitleUpdater(player, exoPlayer, 2))
                }
                exoPlayer.getCurrentMediaItemIndex()
                val timeline = exoPlayer.getCurrentTimeline()
                val nextIndex: Int
                // The next index is computed without moving the player; only a found index leads
                // to seeking.
                if (timeline.isEmpty()) {
                    nextIndex = C.INDEX_UNSET
                } else {
                    val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                    val repeatMode = exoPlayer.getRepeatMode()
                    // repeat-one is searched like no repeat
                    val searchMode = if (repeatMode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else repeatMode
                    // getNextWindowIndex follows repeat-all and shuffle order. On the last of
                    // three items (index 2) it returns 0 with repeat-all and C.INDEX_UNSET with
                    // repeat off. Mapping repeat-one to off keeps the search from returning the
                    // failing item itself.
                    nextIndex = timeline.getNextWindowIndex(currentIndex, searchMode, exoPlayer.getShuffleModeEnabled())
                }
                if (nextIndex != C.INDEX_UNSET) {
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

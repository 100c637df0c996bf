/*
 * Adds seek, playlist-clearing and window-query operations for a player, plus a Glide file-loader
 * factory, all built around one untyped target object. Each method that touches the player casts
 * this to ExoPlayerImpl, so those methods work only in subclasses that are an ExoPlayerImpl, and
 * several check verifyApplicationThread first. The constructor chosen decides what target holds:
 * an event deque, a reusable Timeline.Window, a FileLoader.FileOpener or an OSLogger. Each method
 * casts target to the kind it expects. The navigation methods work out a window index from the
 * current timeline, repeat mode and shuffle flag, then hand off to the abstract seekInternal.
 */
package app.player

import app.exoplayer.ExoPlayerImpl
import app.exoplayer.PlaylistSnapshot
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.onesignal.OSLogger
import com.onesignal.OneSignal
import java.io.File
import org.json.JSONObject
import pool.ControlEvent
import java.util.ArrayDeque

abstract class SeekCommand : SeekSupport , ModelLoaderFactory<File, Any> {

    /**
     * Set once by whichever constructor ran. The casts in build, getDurationMs, the
     * isCurrentWindow queries and enqueueMessage are unchecked at compile time, so calling one
     * whose expected kind was not stored throws ClassCastException.
     */
    val target: Any

    /**
     * 2 builds the event deque used by enqueueMessage; any other value builds the Window that the
     * timeline queries pass to getWindow.
     */
    constructor(kind: Int) {
        when (kind){
            2 -> {
                // Queue of at most 20 pending events.
                target = ArrayDeque<ControlEvent>(20)
            }
            else -> {
                target = Timeline.Window()
            }
        }
    }

    /**
     * build needs target to be a FileLoader.FileOpener.
     */
    constructor(target: Any) {
        this.target = target
    }

    constructor(client: OSLogger) {
        target = client
    }

    abstract fun handleResponse(json: JSONObject, callback: OneSignal.PostNotificationResponseHandler)

    /**
     * Removes the whole playlist in three steps: it masks the player's state locally, posts the
     * removal to the internal player, then reports the masked state to listeners.
     */
    fun clearMediaItems() {

        val exoPlayer = this as ExoPlayerImpl
        exoPlayer.verifyApplicationThread()

        val holders = exoPlayer.mediaSourceHolderSnapshots
        val size = holders.size
        // Taking the min with Int.MAX_VALUE always yields size, so the removed range runs from 0
        // up to size; e.g. 3 holders give toIndex 3.
        val toIndex = Math.min(Int.MAX_VALUE, size)

        // With an empty playlist nothing is counted, posted or reported.
        if (size > 0 && toIndex != 0) {
            val playbackInfo = exoPlayer.playbackInfo
            // The current window and content position are read from the pre-removal state so they
            // can be mapped onto the new timeline.
            val currentIndex = exoPlayer.getCurrentWindowIndexInternal(playbackInfo)
            val contentPosition = exoPlayer.getContentPositionInternal(playbackInfo)
            val holderCount = holders.size
            // Incremented once, for the single removal message posted below.
            exoPlayer.pendingOperationAcks++
            exoPlayer.removeMediaSourceHolders(toIndex)
            val timeline = PlaylistSnapshot(holders, exoPlayer.shuffleOrder)
            // Maps the old window and content position into the new timeline; the masked info then
            // carries that timeline and period position.
            val periodPosition = exoPlayer.getPeriodPositionUsAfterTimelineChanged(playbackInfo.timeline, timeline, currentIndex, contentPosition)
            val maskedInfo = exoPlayer.maskTimelineAndPosition(playbackInfo, timeline, periodPosition)
            val state = maskedInfo.playbackState
            // Everything up to the current item was removed: move to the ended state.
            val newInfo = if (state != Player.STATE_IDLE && state != Player.STATE_ENDED && toIndex > 0 && toIndex == holderCount && currentIndex >= maskedInfo.timeline.getWindowCount()) {
                // Example: three items, current index 1, all three removed. The new window count
                // is 0 and 1 >= 0, so a buffering or ready player is reported as ended, while an
                // idle one stays idle.
                maskedInfo.copyWithPlaybackState(Player.STATE_ENDED)
            } else {
                maskedInfo
            }
            val callback = exoPlayer.shuffleOrder
            val handlerWrapper = exoPlayer.internalPlayer.handler
            // The internal player gets the same range, 0 to toIndex, and the same shuffle order
            // that the masked timeline was built with, so both sides agree on the result.
            val systemMessage = handlerWrapper.obtainMessage(20, 0, toIndex, callback)
            systemMessage.sendToTarget()
            // A position discontinuity is flagged only when the masked period uid differs from the
            // one in the current playbackInfo.
            exoPlayer.updatePlaybackInfo(newInfo, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED,
                !newInfo.periodId.periodUid.equals(exoPlayer.playbackInfo.periodId.periodUid),
                Player.DISCONTINUITY_REASON_REMOVE,
                exoPlayer.getCurrentPositionUsInternal(newInfo), C.INDEX_UNSET, false
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(sourceFactory: MultiModelLoaderFactory): ModelLoader<File, Any> {
        return FileLoader(target as FileLoader.FileOpener<Any>)
    }

    fun getDurationMs(): Long {

        val exoPlayer = this as ExoPlayerImpl
        val timeline = exoPlayer.getCurrentTimeline()
        // An empty timeline gives C.TIME_UNSET. Otherwise Util.usToMs divides the window duration
        // by 1000 and passes C.TIME_UNSET through unchanged; e.g. 12 345 000 us gives 12 345 ms.
        return if (timeline.isEmpty()) {
            C.TIME_UNSET
        } else {
            // target must be the Window built by the Int constructor with a value other than 2.
            Util.usToMs(timeline.getWindow(exoPlayer.getCurrentMediaItemIndex(), target as Timeline.Window, 0L).durationUs)
        }
    }


    /**
     * Performs no seek and only checks the calling thread. The seek methods call it in cases that
     * have no target, so a call from the wrong thread still fails there.
     */
    fun ignoreSeek() {
        (this as ExoPlayerImpl).verifyApplicationThread()
    }


    fun isCommandAvailable(command: Int): Boolean {
        val exoPlayer = this as ExoPlayerImpl
        exoPlayer.verifyApplicationThread()
        return exoPlayer.availableCommands.contains(command)
    }

    /**
     * All three window queries fill the shared target Window and read one field right away. A
     * later getWindow on the same object overwrites it, so the field must not be kept across
     * calls. An empty timeline gives false.
     */
    fun isCurrentWindowDynamic(): Boolean {
        val exoPlayer = this as ExoPlayerImpl
        val timeline = exoPlayer.getCurrentTimeline()
        return if (timeline.isEmpty()) {
            false
        } else {
            timeline.getWindow(exoPlayer.getCurrentMediaItemIndex(), target as Timeline.Window, 0L).isDynamic
        }
    }

    fun isCurrentWindowLive(): Boolean {
        val exoPlayer = this as ExoPlayerImpl
        val timeline = exoPlayer.getCurrentTimeline()
        return if (timeline.isEmpty()) {
            false
        } else {
            timeline.getWindow(exoPlayer.getCurrentMediaItemIndex(), target as Timeline.Window, 0L).isLive()
        }
    }

    fun isCurrentWindowSeekable(): Boolean {
        val exoPlayer = this as ExoPlayerImpl
        val timeline = exoPlayer.getCurrentTimeline()
        return if (timeline.isEmpty()) {
            false
        } else {
            timeline.getWindow(exoPlayer.getCurrentMediaItemIndex(), target as Timeline.Window, 0L).isSeekable
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueueMessage(message: ControlEvent) {
        // target must be the deque built by the kind-2 constructor.
        val opQueue = target as ArrayDeque<ControlEvent>
        // Once 20 events are queued, later ones are dropped rather than replacing older ones; e.g.
        // a 21st call leaves the queue unchanged.
        if (opQueue.size < 20) {
            opQueue.offer(message)
        }
    }

    fun seekToCurrentItem(seekCommand: Int, positionMs: Long) {
        // Seeks to positionMs within the current item, with isRepeatingCurrentItem false.
        seekInternal(positionMs, (this as ExoPlayerImpl).getCurrentMediaItemIndex(), false)
    }

    abstract fun seekInternal(
        positionMs: Long,
        windowIndex: Int,
        isRepeatingCurrentItem: Boolean
    )

    // Seeks by offsetMs from the current position, kept between 0 and the duration when known.
    fun seekRelative(seekCommand: Int ,offsetMs: Long) {
        val exoPlayer = this as ExoPlayerImpl
        val targetMs = exoPlayer.getCurrentPosition() + offsetMs

        val durationMs = exoPlayer.getDuration()
        // With an unknown duration only the lower bound of 0 applies.
        val clampedMs: Long = if (durationMs != C.TIME_UNSET) {
            Math.min(targetMs, durationMs)
        } else {
            targetMs
        }

        // e.g. position 5 000 ms, duration 12 000: an offset of +10 000 gives 15 000, capped to 12
        // 000; an offset of -10 000 gives -5 000, raised to 0.
        val seek = Math.max(clampedMs, 0L)
        seekToCurrentItem(seekCommand, seek)
    }

    fun seekToPrevious() {
        val exoPlayer = this as ExoPlayerImpl
        // With an empty timeline, or while an ad plays, the call only checks the thread.
        if (!exoPlayer.getCurrentTimeline().isEmpty() && !exoPlayer.isPlayingAd()) {
            val timeline = exoPlayer.getCurrentTimeline()
            var targetIndex:Int
            if (timeline.isEmpty()) {
                targetIndex = C.INDEX_UNSET
            } else {
                val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                exoPlayer.verifyApplicationThread()
                val repeatMode = exoPlayer.repeatMode
                exoPlayer.verifyApplicationThread()
                // Repeat one is looked up as no repeat; C.INDEX_UNSET means there is no neighbor.
                targetIndex = timeline.getPreviousWindowIndex(currentIndex, (if (repeatMode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else repeatMode), exoPlayer.shuffleModeEnabled)
            }
            // e.g. a one-item playlist in repeat-all mode has itself as the previous window; with
            // repeat off it has none, and targetIndex is C.INDEX_UNSET.
            var hasTarget = 1
            if (targetIndex == C.INDEX_UNSET) {
                hasTarget = 0
            }
            // A live window that is not seekable never restarts at 0: it goes to the previous item
            // if there is one, and otherwise does nothing.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (hasTarget != 0) {
                    val timeline2 = exoPlayer.getCurrentTimeline()
                    if (timeline2.isEmpty()) {
                        targetIndex = C.INDEX_UNSET
                    } else {
                        val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                        exoPlayer.verifyApplicationThread()
                        val repeatMode = exoPlayer.repeatMode
                        exoPlayer.verifyApplicationThread()
                        targetIndex = timeline2.getPreviousWindowIndex(currentIndex, (if (repeatMode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else repeatMode), exoPlayer.shuffleModeEnabled)
                    }
                    if (targetIndex == C.INDEX_UNSET) {
                        ignoreSeek()
                    } else if (targetIndex == exoPlayer.getCurrentMediaItemIndex()) {
                        // A previous index equal to the current one, such as repeat-all wrapping
                        // around a single item, is sent as a repeat of the current item.
                        seekInternal(C.TIME_UNSET, exoPlayer.getCurrentMediaItemIndex(), true)
                    } else {
                        seekInternal(C.TIME_UNSET, targetIndex, false)
                    }
                } else {
                    ignoreSeek()
                }
            } else if (hasTarget == 0 ||
                exoPlayer.getCurrentPosition()
                    .also {
                        exoPlayer.verifyApplicationThread()
                    } > exoPlayer.maxSeekToPreviousPositionMs
            ) {
                seekToCurrentItem(Player.COMMAND_SEEK_TO_PREVIOUS, 0L)
            } else {
                val timeline3 = exoPlayer.getCurrentTimeline()
                if (timeline3.isEmpty()) {
                    targetIndex = C.INDEX_UNSET
                } else {
                    val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                    exoPlayer.verifyApplicationThread()
                    val repeatMode = exoPlayer.repeatMode
                    exoPlayer.verifyApplicationThread()
                    targetIndex = timeline3.getPreviousWindowIndex(currentIndex, (if (repeatMode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else repeatMode), exoPlayer.shuffleModeEnabled)
                }
                if (targetIndex == C.INDEX_UNSET) {
                    ignoreSeek()
                } else if (targetIndex == exoPlayer.getCurrentMediaItemIndex()) {
                    seekInternal(C.TIME_UNSET, exoPlayer.getCurrentMediaItemIndex(), true)
                } else {
                    seekInternal(C.TIME_UNSET, targetIndex, false)
                }
            }
        } else {
            ignoreSeek()
        }
    }

    fun seekToNext() {
        val exoPlayer = this as ExoPlayerImpl
        // With an empty timeline or while an ad plays, only the thread check runs.
        if (exoPlayer.getCurrentTimeline().isEmpty() || exoPlayer.isPlayingAd()) {
            ignoreSeek()
        } else {
            val timeline = exoPlayer.getCurrentTimeline()
            var targetIndex:Int
            if (timeline.isEmpty()) {
                targetIndex = C.INDEX_UNSET
            } else {
                val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                exoPlayer.verifyApplicationThread()
                val repeatMode = exoPlayer.repeatMode
                exoPlayer.verifyApplicationThread()
                targetIndex = timeline.getNextWindowIndex(currentIndex, if (repeatMode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else repeatMode, exoPlayer.shuffleModeEnabled)
            }
            // When a next item exists, it seeks there, or repeats the current item when the index
            // wraps back onto it.
            if (targetIndex != C.INDEX_UNSET) {
                val timeline2 = exoPlayer.getCurrentTimeline()
                if (timeline2.isEmpty()) {
                    targetIndex = C.INDEX_UNSET
                } else {
                    val currentIndex = exoPlayer.getCurrentMediaItemIndex()
                    exoPlayer.verifyApplicationThread()
                    val repeatMode = exoPlayer.repeatMode
                    exoPlayer.verifyApplicationThread()
                    targetIndex = timeline2.getNextWindowIndex(currentIndex, if (repeatMode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else repeatMode, exoPlayer.shuffleModeEnabled)
                }
                if (targetIndex == C.INDEX_UNSET) {
                    ignoreSeek()
                } else if (targetIndex == exoPlayer.getCurrentMediaItemIndex()) {
                    seekInternal(C.TIME_UNSET, exoPlayer.getCurrentMediaItemIndex(), true)
                } else {
                    seekInternal(C.TIME_UNSET, targetIndex, false)
                }
            } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekInternal(C.TIME_UNSET, exoPlayer.getCurrentMediaItemIndex(), false)
            } else {
                ignoreSeek()
            }
        }
    }
}

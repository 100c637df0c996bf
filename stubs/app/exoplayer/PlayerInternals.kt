// Stand-in for media3-exoplayer's package-private player internals (ExoPlayerImpl's private state,
// PlaybackInfo, ExoPlayerImplInternal.PlaybackInfoUpdate, MediaSourceList.MediaSourceHolder and
// PlaylistTimeline are not public API): only the members app.player.SeekCommand and
// app.dispatch.SwitchRunnable use.
package app.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.exoplayer.AbstractConcatenatedTimeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import app.player.SeekCommand

/** ExoPlayerImpl's state and the internal steps SeekCommand and SwitchRunnable drive. */
abstract class ExoPlayerImpl(target: Any) : SeekCommand(target) {
    @JvmField var pendingOperationAcks: Int = 0
    @JvmField var pendingDiscontinuityReason: Int = 0
    @JvmField var pendingDiscontinuity: Boolean = false
    @JvmField var maskingWindowIndex: Int = -1
    @JvmField var maskingWindowPositionMs: Long = 0L
    @JvmField val period: Timeline.Period = Timeline.Period()
    @JvmField val mediaSourceHolderSnapshots: MutableList<SourceHolder> = ArrayList()

    val sourceHolders: MutableList<SourceHolder>
        get() = mediaSourceHolderSnapshots

    abstract var playbackInfo: PlaybackSnapshot
    abstract val shuffleOrder: ShuffleOrder
    abstract val internalPlayer: InternalPlayer
    abstract val repeatMode: Int
    abstract val shuffleModeEnabled: Boolean
    abstract val maxSeekToPreviousPositionMs: Long
    abstract val availableCommands: Player.Commands

    abstract fun verifyApplicationThread()

    abstract fun getCurrentWindowIndexInternal(playbackInfo: PlaybackSnapshot): Int

    abstract fun getContentPositionInternal(playbackInfo: PlaybackSnapshot): Long

    abstract fun getCurrentPositionUsInternal(playbackInfo: PlaybackSnapshot): Long

    abstract fun removeMediaSourceHolders(count: Int)

    abstract fun getPeriodPositionUsAfterTimelineChanged(
        oldTimeline: Timeline,
        newTimeline: Timeline,
        currentWindowIndexInternal: Int,
        contentPositionMs: Long,
    ): android.util.Pair<Any, Long>?

    abstract fun maskTimelineAndPosition(
        playbackInfo: PlaybackSnapshot,
        timeline: Timeline,
        periodPositionUs: android.util.Pair<Any, Long>?,
    ): PlaybackSnapshot

    abstract fun updatePlaybackInfo(
        playbackInfo: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean,
    )

    abstract fun getCurrentTimeline(): Timeline

    abstract fun getCurrentMediaItemIndex(): Int

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun isPlayingAd(): Boolean
}

/** ExoPlayerImplInternal: its playback thread handler. */
abstract class InternalPlayer {
    abstract val handler: HandlerWrapper
}

/** PlaybackInfo: the player's timeline, period and position at one moment. */
abstract class PlaybackSnapshot {
    abstract val timeline: Timeline
    abstract val periodId: MediaSource.MediaPeriodId
    abstract val requestedPositionUs: Long
    abstract val positionUs: Long
    abstract val playbackState: Int

    abstract fun copyWithPlaybackState(playbackState: Int): PlaybackSnapshot
}

/** ExoPlayerImplInternal.PlaybackInfoUpdate: what the playback thread reports back. */
abstract class PlaybackUpdate {
    abstract val playbackInfo: PlaybackSnapshot
    abstract val operationAcks: Int
    abstract val positionDiscontinuity: Boolean
    abstract val discontinuityReason: Int
}

/** A media source holder's uid and its current timeline. */
open class SourceHolder(@JvmField val uid: Any, @JvmField var timeline: Timeline)

/** PlaylistTimeline: the holders' timelines played one after another. */
class PlaylistSnapshot(holders: Collection<SourceHolder>, shuffleOrder: ShuffleOrder) :
    AbstractConcatenatedTimeline(false, shuffleOrder) {
    @JvmField val timelines: Array<Timeline> = holders.map { it.timeline }.toTypedArray()
    private val uids: Array<Any> = holders.map { it.uid }.toTypedArray()
    private val firstWindowInChild = IntArray(timelines.size)
    private val firstPeriodInChild = IntArray(timelines.size)
    private val childIndexByUid = HashMap<Any, Int>()
    private val windowCount: Int
    private val periodCount: Int

    init {
        var windows = 0
        var periods = 0
        for (i in timelines.indices) {
            firstWindowInChild[i] = windows
            firstPeriodInChild[i] = periods
            windows += timelines[i].windowCount
            periods += timelines[i].periodCount
            childIndexByUid[uids[i]] = i
        }
        windowCount = windows
        periodCount = periods
    }

    override fun getWindowCount(): Int = windowCount

    override fun getPeriodCount(): Int = periodCount

    override fun getChildIndexByPeriodIndex(periodIndex: Int): Int =
        lastAtMost(firstPeriodInChild, periodIndex)

    override fun getChildIndexByWindowIndex(windowIndex: Int): Int =
        lastAtMost(firstWindowInChild, windowIndex)

    override fun getChildIndexByChildUid(childUid: Any): Int = childIndexByUid[childUid] ?: -1

    override fun getTimelineByChildIndex(childIndex: Int): Timeline = timelines[childIndex]

    override fun getFirstPeriodIndexByChildIndex(childIndex: Int): Int = firstPeriodInChild[childIndex]

    override fun getFirstWindowIndexByChildIndex(childIndex: Int): Int = firstWindowInChild[childIndex]

    override fun getChildUidByChildIndex(childIndex: Int): Any = uids[childIndex]

    /**
     * Linear scan for the last child whose first index is at most index, where media3's
     * PlaylistTimeline binary-searches; the results agree, e.g. starts [0,2,2,5] and index 4 give
     * child 2, passing over the empty child 1.
     */
    private fun lastAtMost(starts: IntArray, index: Int): Int {
        var result = 0
        for (i in starts.indices) {
            if (starts[i] <= index) result = i
        }
        return result
    }
}

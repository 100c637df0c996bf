// Stand-in for media3-exoplayer's internal release path of the player (ExoPlayerImpl's listener
// set entry, its DefaultAnalyticsCollector's period queue and event sending, and the playback
// state lock are not public API): only what app.dispatch.SwitchRunnable kind 6 uses.
package app.exoplayer

import androidx.media3.exoplayer.source.MediaSource
import app.actions.EventAction

abstract class PlayerEventsListener {
    abstract val owner: PlayerOwner
}

abstract class PlayerOwner {
    abstract val analyticsCollector: AnalyticsEventSender
}

abstract class AnalyticsEventSender {
    abstract val periodQueue: PeriodQueue

    abstract fun eventTimeFor(mediaPeriodId: MediaSource.MediaPeriodId?): Any

    abstract fun sendEvent(eventTime: Any, eventFlag: Int, event: EventAction)
}

abstract class PeriodQueue {
    abstract val currentPeriodId: Any?
}

/** The lock guarding the playback state while the player is released. */
open class StateSnapshot

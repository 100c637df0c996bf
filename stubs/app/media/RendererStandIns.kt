// Stand-in for media3-exoplayer's audio renderer event plumbing (the renderer's event dispatcher
// and sink-event tasks are internal): only what app.dispatch.SwitchRunnable kind 7 uses.
package app.media

abstract class MediaRenderer {
    abstract val eventDispatcher: EventDispatcher

    /** Posts renderer events to a listener on handler. */
    abstract class EventDispatcher {
        abstract val handler: Any?

        abstract fun deliver(event: SinkEvent, kind: Int)
    }
}

/** An audio sink event to report. */
open class SinkEvent

/** Delivers one sink event through the dispatcher. */
class EventTask(
    @JvmField val dispatcher: MediaRenderer.EventDispatcher,
    @JvmField val event: SinkEvent,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        dispatcher.deliver(event, kind)
    }
}

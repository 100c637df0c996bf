package dispatch

/**
 * The event handed to an EventListener, with the time it happened.
 */
open class EventInfo(@JvmField val timeMs: Long)

/*
 * A single-method interface, so a kind of event can be passed around as an object.
 */
package dispatch

/**
 * Delivers one kind of event to a listener.
 */
interface ListenerEvent {
    fun dispatch(listener: EventListener, event: EventInfo)
}

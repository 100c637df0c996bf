/*
 * offer takes no pool argument, so an event has to reach its own pool by itself.
 */
package pool

/**
 * An event that can be handed back to its pool once used.
 */
interface ControlEvent {
    fun offer()
}

/*
 * Five lifecycle callbacks; only the three event stages receive an EventInfo, which carries a
 * timestamp.
 */
package dispatch

/**
 * Told each stage of a session: started, updated and stopped with its event, then reset and released.
 */
interface EventListener {
    fun onStarted(event: EventInfo)

    fun onUpdated(event: EventInfo)

    fun onStopped(event: EventInfo)

    fun onReset()

    fun onReleased()
}

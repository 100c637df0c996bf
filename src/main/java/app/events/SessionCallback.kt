/*
 * Both events carry an extras Bundle; the Boolean says whether the user interacted or whether the
 * scroll went up.
 */
package app.events

import android.os.Bundle

/**
 * Custom-tabs session events: the session ended, and a vertical scroll in the tab.
 */
interface SessionCallback {
    fun onSessionEnded(didUserInteract: Boolean, extras: Bundle)

    fun onVerticalScrollEvent(isDirectionUp: Boolean, extras: Bundle)
}

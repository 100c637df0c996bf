// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package playback

import androidx.lifecycle.MutableLiveData

/** Counts playing time; [state] asks for a reset once the count passes a limit. */
class PlaybackMonitor {
    var elapsedMs: Long = 0L
    val state = MutableLiveData<Any?>(PlaybackState())
}

class PlaybackState {
    var resetRequested: Boolean = false
}

package click

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within intervalMillis of the last handled click
class ThrottledClickListener(
    val intervalMillis: Long, val action: () -> Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // lastClickTime is shared across the whole process, so one handled click blocks every
        // throttled view for the interval.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }

        action.invoke()

        // Update time after the action has run
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

/*
 * Attaches a 500 ms click throttle shared by every view through lastClickTime.
 */
package click

import android.view.View

var lastClickTime: Long = 0

fun View.setThrottledClickListener(action: () -> Any?) {
    this.setOnClickListener(
        ThrottledClickListener(
            intervalMillis = 500,
            action = action
        )
    )
}

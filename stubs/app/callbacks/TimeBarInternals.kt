// Stand-in for media3's private DefaultTimeBar.stopScrubbing as ActionRunnable
// kind 11 names it.
package app.callbacks

import androidx.media3.ui.DefaultTimeBar

/** stopScrubbing(canceled). */
fun DefaultTimeBar.stopScrubbing(canceled: Boolean) {
    DefaultTimeBar::class.java.getDeclaredMethod("stopScrubbing", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, canceled)
}

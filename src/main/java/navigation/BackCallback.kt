/*
 * Handles back presses, enabled from construction, so it takes them as soon as it is added to a
 * dispatcher.
 */
package navigation

import androidx.activity.OnBackPressedCallback
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.base.BaseNavFragment

/**
 * Back handler; [kind] picks what [target] is. 1 = a task run on back (MainActivity), 3 = a
 * screen whose navigateUp handles back. The callback is enabled from the start; [passThrough]
 * is kept as handed over.
 */
class BackCallback(val kind: Int, val target: Any, val passThrough: Boolean) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            1 -> {
                // Kind 1 casts target to a no-argument function and every other kind casts it to
                // BaseNavFragment, so a target of the wrong kind throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> (target as BaseNavFragment).navigateUp()
        }
    }
}

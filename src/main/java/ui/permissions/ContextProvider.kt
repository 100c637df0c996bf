/*
 * Supplies BaseBindingFragment's lazy values by index: 0 gives the binding root's context, 1 casts
 * that context to Activity, and any other index casts it to MainActivity.
 */
package ui.permissions

import android.app.Activity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

class ContextProvider(
    val owner: BaseBindingFragment<*>,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> owner.binding.root.context
        1 -> owner.contextLazy.value as Activity
        else -> owner.hostActivity() as MainActivity
    }
}

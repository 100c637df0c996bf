/*
 * No getter for the offset is declared, so callers only write it here.
 */
package slide

import android.view.View

/**
 * A view slid by translation; setOffset records how far it is slid.
 */
interface SlideHelper {
    val view: View

    fun setOffset(offset: Float)
}

/*
 * Receives clicks from ItemClickHandler, told apart by the id each handler was built with.
 */
package callbacks

import android.view.View

/**
 * A binding that handles the clicks of its views by the id its ItemClickHandler was made with.
 */
interface ItemActionHandler {
    fun onItemClick(id: Int, view: View?)
}

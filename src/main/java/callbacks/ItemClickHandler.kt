/*
 * Binds one fixed id to a click, so several views of one binding can share a single
 * ItemActionHandler.
 */
package callbacks

import android.view.View

/**
 * Click listener a binding gives its views; the click goes back to the binding with [id].
 */
class ItemClickHandler(val handler: ItemActionHandler, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        handler.onItemClick(id, view)
    }
}

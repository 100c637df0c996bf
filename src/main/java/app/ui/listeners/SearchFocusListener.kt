/*
 * Ties the sort item's visibility to the opposite of the search field's focus; every kind value
 * takes this same branch.
 */
package app.ui.listeners

import android.view.MenuItem
import android.view.View

/**
 * Focus listener of the toolbar search; kind 0 hides the sort action while the search field has
 * the focus and shows it again when the focus leaves.
 */
class SearchFocusListener(val sortMenuItem: MenuItem, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            else -> sortMenuItem.isVisible = !hasFocus
        }
    }
}

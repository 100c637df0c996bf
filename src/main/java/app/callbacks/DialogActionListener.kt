/*
 * Both handled kinds only dismiss the dialog; any other kind makes a click do nothing.
 */
package app.callbacks

import android.app.Dialog
import android.view.View

/** Button actions of a dialog; kind picks the action. */
class DialogActionListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The sheet's cancel button
            2 -> dialog.dismiss()
            // The sheet's close icon
            3 -> dialog.dismiss()
        }
    }
}

/*
 * Every kind takes the same branch, so a click with any kind value closes the dialog.
 */
package app.callbacks

import android.app.Dialog
import android.view.View

/** A button that closes its [dialog] ([kind] 0: the privacy policy sheet's cancel). */
class DismissClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> dialog.dismiss()
        }
    }
}

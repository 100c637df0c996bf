/*
 * Every action value, not only 0 and 1, reaches the same branch, so any button wired here just
 * dismisses the sheet.
 */
package app.ui.dialogs

import android.view.View

/**
 * Buttons of the rename sheet other than the rename itself: 0 = cancel, 1 = close icon. Both
 * close the sheet.
 */
class VideoActionClickListener(val dialog: VideoActionsDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            else -> dialog.dismiss()
        }
    }
}

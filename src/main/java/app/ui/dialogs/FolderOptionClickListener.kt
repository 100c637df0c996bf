/*
 * Every action first dismisses the sheet, then calls one of the dialog's stored callbacks with its
 * index and title; an unknown action only closes the sheet.
 */
package app.ui.dialogs

import android.view.View

/**
 * The rows of a playlist's options sheet (FolderOptionsDialog): 0 opens the playlist, 1 renames
 * it, 2 deletes it, 3 closes the sheet. The sheet closes before the action's own sheet or screen.
 */
class FolderOptionClickListener(val dialog: FolderOptionsDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // index and title are still read from the dialog after the dismiss.
        dialog.dismiss()
        when (action) {
            0 -> dialog.navigateCallback()
            1 -> dialog.renameCallback(dialog.index, dialog.title)
            2 -> dialog.deleteCallback(dialog.index, dialog.title)
            else -> Unit
        }
    }
}

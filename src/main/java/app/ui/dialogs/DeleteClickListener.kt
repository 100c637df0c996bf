/*
 * Action 0 asks the helper's editor to delete the playlist, refreshes the adapter, then closes the
 * sheet; every other action only closes it.
 */
package app.ui.dialogs

import android.view.View

/**
 * The buttons of the delete-playlist sheet (DeleteVideoDialog2): 0 deletes the playlist (its
 * placeholder rows, and its name from every video's list); 1 and 2 only close the sheet.
 */
class DeleteClickListener(val dialog: DeleteVideoDialog2, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The playlist is identified by dialog.videoName, not by its position.
                dialog.helper.editor().deletePlaylist(dialog.videoName)
                dialog.adapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}

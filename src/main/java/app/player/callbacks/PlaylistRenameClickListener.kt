/*
 * Checks the name typed into the rename sheet's input field, then passes the old and new names to
 * the helper's editor and closes the sheet; a refused name leaves the sheet open and shows a
 * toast.
 */
package app.player.callbacks

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.ui.dialogs.MoreOptionsDialog
import com.zenlavex.hdvideoplayer.allformat.R

/**
 * The rename button of the playlist rename sheet (MoreOptionsDialog): the typed name replaces the
 * playlist's name. An empty name and the name of another playlist are refused, as on creation.
 */
class PlaylistRenameClickListener(val dialog: MoreOptionsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = dialog.requireContext()
        // A missing input view or null text becomes an empty string, and a name of only spaces
        // trims to empty, so both are refused below.
        val newName = dialog.binding.root.findViewById<EditText>(R.id.et_input)?.text?.toString().orEmpty().trim()
        if (newName.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.empty_playlist_name), Toast.LENGTH_SHORT).show()
            return
        }
        // Submitting the unchanged name skips the duplicate check, which would otherwise find the
        // playlist itself, and just closes the sheet.
        if (newName != dialog.title) {
            val names = dialog.helper.mediaViewModel().playlists.value.orEmpty()
            if (newName in names) {
                Toast.makeText(context, context.getString(R.string.playlist_already_created), Toast.LENGTH_SHORT).show()
                return
            }
            dialog.helper.editor().renamePlaylist(dialog.title, newName)
        }
        dialog.dismiss()
    }
}

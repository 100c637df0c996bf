/*
 * Handles the buttons of PlaylistSuggestionDialog. Action 0 checks the typed name: an empty field
 * gives a toast, and otherwise it observes the view model's playlists through ObserverAdapter and
 * PlaylistUpdater, which get this listener and a BooleanRef. createPlaylist then either adds the
 * playlist or reports that the name is taken, and closes the sheet. Every other action just
 * dismisses.
 */
package app.ui.dialogs

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.callbacks.ObserverAdapter
import app.playlist.PlaylistUpdater
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.io.File
import kotlin.jvm.internal.Ref

class PlaylistCreateClickListener(val dialog: PlaylistSuggestionDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A mutable box that lets PlaylistUpdater pass a duplicate-name result back to
                // createPlaylist. It starts false.
                val ref = Ref.BooleanRef()
                // TextUtils.isEmpty counts only a zero-length string as empty, so a name made of
                // spaces passes this check.
                if (TextUtils.isEmpty(dialog.binding.searchInput.text.toString())) {
                    dialog.mainActivity.let {
                        Toast.makeText(
                            it,
                            it.resources.getString(R.string.empty_playlist_name), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Sets ref.element when a playlist with this name already exists; createPlaylist
                    // runs once the names have come.
                    dialog.helper.mediaViewModel().playlists.observe(
                        dialog.viewLifecycleOwner, ObserverAdapter(
                            5,
                            PlaylistUpdater(3,this,ref)
                        )
                    )
                }
            }

            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }

    /**
     * Creates the playlist typed in the sheet unless ref tells that the name is taken, then closes
     * the sheet.
     */
    fun createPlaylist(ref: Ref.BooleanRef) {
                    // When ref.element is false, no existing playlist was reported under this
                    // name.
                    if (!ref.element) {
                        // The playlist is stored as a VideoItem whose fields are all zero, false
                        // or empty, except the last argument, which is the text from searchInput.
                        dialog.helper.mediaViewModel().addPlaylistItem(
                            VideoItem(
                                0.toInt(),
                                File(""), 0.toLong(), 0.toLong(), "",
                                0.toLong(), 0.toLong(), "", false, false,
                                dialog.binding.searchInput.text.toString()
                            )
                        )
                    } else {
                        Toast.makeText(
                            dialog.mainActivity,
                            dialog.mainActivity.resources.getString(R.string.playlist_already_created), Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Runs after both branches, so a duplicate name also closes the sheet once the
                    // toast is shown.
                    dialog.dismiss()
    }
}

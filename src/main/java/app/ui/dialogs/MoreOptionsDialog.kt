/*
 * Sets up the playlist rename bottom sheet. Cancel goes to ClickActionListener with action code 13
 * and OK goes to PlaylistRenameClickListener, and both are given this dialog.
 */
package app.ui.dialogs

import android.content.Context
import app.callbacks.BottomSheetShowListener
import app.player.callbacks.PlaylistRenameClickListener
import app.splash.ClickActionListener
import app.ui.binding.DualButtonBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class MoreOptionsDialog(
    val title: String,
    private val context: Context,
    ) : BaseBottomSheetFragment<DualButtonBinding>(R.layout.bottom_sheet_playlist_rename) {

    override fun setupViews() {
        // The safe call skips the show listener when no dialog exists yet.
        dialog?.setOnShowListener(
            BottomSheetShowListener(
                9,
            ),
        )
        binding.mtbCancel.setOnClickListener(
            ClickActionListener(
                this,
                13,
            ),
        )
        // The rename itself is PlaylistRenameClickListener's work: it reads the new name from this sheet.
        binding.mtbOk.setOnClickListener(PlaylistRenameClickListener(this))
    }
}

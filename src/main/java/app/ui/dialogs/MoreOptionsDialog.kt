package app.ui.dialogs

import android.content.Context
import app.callbacks.BottomSheetShowListener
import app.player.callbacks.ShareClickListener
import app.splash.ClickActionListener
import app.ui.binding.DualButtonBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class MoreOptionsDialog(
    title: String,
    private val context: Context,
    ) : BaseBottomSheetFragment<DualButtonBinding>(R.layout.item_dialog_dual_button) {

    override fun setupViews() {
        dialog?.setOnShowListener(
            BottomSheetShowListener(
                9,
            ),
        )
        // Action 13 is passed to ClickActionListener, which runs it for this dialog.
        binding.firstButton.setOnClickListener(
            ClickActionListener(
                dialog = this,
                action = 13,
            ),
        )
        // Sharing is handled entirely by ShareClickListener, with no reference to this dialog.
        binding.secondButton.setOnClickListener(ShareClickListener())
    }
}

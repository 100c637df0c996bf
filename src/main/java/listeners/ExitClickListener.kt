/*
 * Handles both buttons of the exit dialog, picking the action by kind.
 */
package listeners

import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.DialogExit

/**
 * The buttons of DialogExit: 0 "exit" finishes the app, 1 "cancel" closes the dialog.
 */
class ExitClickListener(val dialog: DialogExit, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The dialog is dismissed first; with no host activity nothing is finished, and
                // every kind other than 0 only dismisses.
                dialog.dismiss()
                dialog.activity?.finish()
            }
            else -> dialog.dismiss()
        }
    }
}

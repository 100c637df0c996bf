/*
 * A MaterialAlertDialogBuilder that defers title, message and cancelable until create: callers can
 * fill params at any time, and create copies them in just before building.
 */
package app.ui.launchers

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlavex.hdvideoplayer.allformat.R

/**
 * A material alert dialog whose title, message and cancelable flag are set through [params];
 * the confirm button reads "Settings", the cancel button "Cancel".
 */
class MaterialDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    class Params(val context: Context) {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var cancelable: Boolean = true
    }

    val params = Params(context)

    fun setConfirmListener(listener: DialogInterface.OnClickListener): MaterialDialogBuilder {
        // The button labels come from fixed string resources; only the listener varies.
        setPositiveButton(R.string.lbl_settings, listener)
        return this
    }

    fun setCancelListener(listener: DialogInterface.OnClickListener): MaterialDialogBuilder {
        setNegativeButton(R.string.lbl_cancel, listener)
        return this
    }

    /**
     * A title or message set directly before create is overwritten by params here, including with
     * null when params.title was never set.
     */
    override fun create(): AlertDialog {
        setTitle(params.title)
        setMessage(params.message)
        setCancelable(params.cancelable)
        return super.create()
    }
}

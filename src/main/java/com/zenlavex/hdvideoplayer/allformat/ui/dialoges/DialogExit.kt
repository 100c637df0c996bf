/*
 * Builds a cancelable AlertDialog from the dialog_exit layout, giving each button its own
 * ExitClickListener with this fragment and a code: 0 for accept, 1 for cancel.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.dialoges

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ItemSelectionBaseBinding
import com.zenlavex.hdvideoplayer.allformat.R
import listeners.ExitClickListener

class DialogExit : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated with no parent because setView below attaches the root to the dialog.
        val binding = DataBindingUtil.inflate<ItemSelectionBaseBinding>(layoutInflater, R.layout.dialog_exit, null, false)
        binding.acceptButton.setOnClickListener(ExitClickListener(this@DialogExit , 0))
        binding.cancelButton.setOnClickListener(ExitClickListener(this@DialogExit , 1))

        this.isCancelable = true
        val dialog = AlertDialog.Builder(binding.root.context, R.style.AppAlertDialogTheme).setView(binding.root).create()
        // A transparent window background lets the layout's own background set the dialog's
        // visible shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}

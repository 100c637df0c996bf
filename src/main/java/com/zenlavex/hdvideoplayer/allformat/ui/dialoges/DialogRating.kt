package com.zenlavex.hdvideoplayer.allformat.ui.dialoges

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.binding.ItemRatingBaseBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.di2.AppHelper
import app.holder.TaggedHolder
import listeners.RatingClickListener

class DialogRating : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ItemRatingBaseBinding.inflate(layoutInflater)
        AppHelper()
        // The argument order is reversed from DialogExit: here cancel gets 0 and accept gets 1.
        binding.cancelButton.setOnClickListener(RatingClickListener(this@DialogRating , 0))
        binding.acceptButton.setOnClickListener(RatingClickListener(this@DialogRating , 1))
        // Rating changes are handed to a TaggedHolder that receives both the binding and this
        // dialog.
        binding.ratingBar.setOnRatingChangeListener(
            TaggedHolder(
                18,
                binding,
                this@DialogRating
            )
        )

        // Lets a back press or an outside tap dismiss the dialog.
        this.isCancelable = true
        val dialog = MaterialAlertDialogBuilder(binding.root.context).setView(binding.root).create()
        // Transparent window so only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}

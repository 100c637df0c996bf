/*
 * Shows a cancelable Material dialog with a rating bar, taking optional title and message text and
 * a star threshold from the arguments that newInstance sets. Both buttons get RatingClickListener
 * instances with this fragment and a code: 0 for cancel, 1 for accept. Rating-bar changes go to a
 * TaggedHolder that holds the binding and this fragment.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.dialoges

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ItemRatingBaseBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.R
import app.holder.TaggedHolder
import listeners.RatingClickListener

class DialogRating : DialogFragment() {
    /** The stars the user has picked (0 = none yet). */
    var rating = 0f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<ItemRatingBaseBinding>(layoutInflater, R.layout.dialog_rating_exit, null, false)
        AppHelper()
        // A missing or empty argument leaves the layout's default text, and the safe call skips a
        // layout without that view.
        arguments?.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let { binding.root.findViewById<TextView>(R.id.tv_dialog_title)?.text = it }
        arguments?.getString(ARG_MESSAGE)?.takeIf { it.isNotEmpty() }?.let { binding.root.findViewById<TextView>(R.id.tv_message)?.text = it }
        binding.cancelButton.setOnClickListener(RatingClickListener(this@DialogRating , 0))
        binding.acceptButton.setOnClickListener(RatingClickListener(this@DialogRating , 1))
        binding.ratingBar.setOnRatingChangeListener(
            TaggedHolder(
                18,
                binding,
                this@DialogRating
            )
        )

        this.isCancelable = true
        val dialog = MaterialAlertDialogBuilder(binding.root.context).setView(binding.root).create()
        // Clearing the window background stops the default dialog frame from showing behind the
        // layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /** Least number of stars that leads to the Play Store page. */
    val goodRating: Int
        get() = arguments?.getInt(ARG_GOOD_RATING, 4) ?: 4

    companion object {
        const val TAG = "DialogRating"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_GOOD_RATING = "goodRating"

        /**
         * Values go into the arguments Bundle so they survive fragment recreation; e.g.
         * newInstance("Rate us", "", 4) keeps the layout's message and sets goodRating to 4.
         */
        fun newInstance(title: String, message: String, goodRating: Int) = DialogRating().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_GOOD_RATING to goodRating)
        }
    }
}

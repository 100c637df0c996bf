/*
 * Handles clicks on the privacy-policy screen, with caseId choosing the action. Id 0 opens the
 * policy URL in an external viewer. Id 1 shows the action bar with an up arrow and opens a bottom
 * sheet with two buttons and a policy link. Any other id hides the up arrow and navigates onward.
 * Case 1 wires the toolbar arrow and the sheet link to new instances with ids 2 and 0, so this one
 * class drives the whole accept flow.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import android.view.Window
import com.zenlavex.hdvideoplayer.allformat.R
import logging.ErrorLogger
import app.ui.binding.DualButtonLayoutBinding
import app.sheets.AppBottomSheetDialog
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPrivacyPolicy

class PrivacyPolicyClickListener(val fragment: FragmentPrivacyPolicy, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val activity = fragment.activity
                val privacyUrl = fragment.getString(R.string.url_privacy_policy_sheet)
                // A detached fragment has no activity, so the click is ignored.
                if (activity != null) {
                    // Starting the view intent can throw, for example when no installed app
                    // handles the URL; the error is logged and nothing else happens.
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
                    } catch (e: Exception) {
                        ErrorLogger.log("privacyPolicy", e)
                    }
                }
            }
            1 -> {
                fragment.mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                fragment.mainActivity.supportActionBar?.show()
                // The toolbar's back arrow gets an id-2 listener, which runs the else branch
                // below.
                fragment.mainActivity.binding.toolbarInclude.toolbar.setNavigationOnClickListener(PrivacyPolicyClickListener(fragment, 2))
                val activity = fragment.mainActivity
                val dialog = AppBottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                val binding = DataBindingUtil.inflate<DualButtonLayoutBinding>(
                    LayoutInflater.from(activity),
                    R.layout.bottom_sheet_privacy_policy,
                    null,
                    false
                )
                dialog.setOnShowListener(BottomSheetShowListener(0))
                if (dialog.window != null) {
                    // A transparent background, so only the inflated layout is drawn.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // The platform Dialog requires window features to be requested before content is
                // set, so this call must stay ahead of setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(binding.root)
                dialog.setCancelable(false)
                dialog.show()
                // The second button (mtbOk) hands the fragment and this dialog to
                // TaggedClickListener with tag 0, while the first (mtbCancel) gets
                // DismissClickListener.
                binding.secondButton.setOnClickListener(TaggedClickListener(0, fragment, dialog))
                binding.firstButton.setOnClickListener(DismissClickListener(dialog, 0))
                // "Read the full policy" (view R.id.tv_policy_7 of the sheet) opens the policy page.
                binding.root.findViewById<View>(R.id.tv_policy_7)?.setOnClickListener(PrivacyPolicyClickListener(fragment, 0))
            }
            else -> {
                // Reached through the id-2 toolbar arrow: the up arrow is hidden again before
                // leaving through the privacyAccepted global action.
                fragment.mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                fragment.mainActivity.supportActionBar?.show()
                fragment.navigateTo(R.id.action_global_privacyAccepted)
            }
        }
    }
}

/* The sheet's buttons under the names this listener gives them. */
private val DualButtonLayoutBinding.secondButton get() = mtbOk
private val DualButtonLayoutBinding.firstButton get() = mtbCancel

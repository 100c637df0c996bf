/*
 * Both callbacks take their else branch for every kind. The consent callback casts target to
 * FragmentEntranceStart. The rating callback casts target to ItemRatingBaseBinding and payload to
 * DialogRating.
 */
package app.holder

import app.ui.binding.ItemRatingBaseBinding
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.DialogRating
import ratingbar.BaseRatingBar

/**
 * One listener for several dialogs; [kind] picks the body and the types [target] and [payload] are
 * cast to. Kind 18: the rating bar of DialogRating (target its binding, payload the dialog).
 */
class TaggedHolder(val kind: Int, val target: Any?, val payload: Any?) : BaseRatingBar.OnRatingChangeListener, ConsentForm.OnConsentFormDismissedListener {

    /** Kind 1: the first-launch splash's consent step has ended; its ads load next. */
    override fun onConsentFormDismissed(formError: FormError?) {
        // formError is not inspected; ads load in either case.
        when (kind) {
            else -> (target as FragmentEntranceStart).loadAds()
        }
    }

    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        when (kind) {
            else -> {
                val binding = target as ItemRatingBaseBinding
                val dialog = payload as DialogRating
                // The stars are kept for submit; submit is only offered once a star is picked.
                dialog.rating = rating
                // A rating of 0 disables the accept button again.
                binding.acceptButton.isEnabled = rating > 0f
            }
        }
    }
}

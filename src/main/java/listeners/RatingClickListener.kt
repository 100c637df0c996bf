/*
 * Handles both buttons of the rating dialog. Submit records the rating flag before anything else,
 * then either opens the store page or thanks the user, and always dismisses afterwards. Taps with
 * no star picked, or while the dialog has no activity, leave the dialog open.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.DialogRating

/**
 * The buttons of DialogRating: 0 "later" closes it; 1 "submit" records that the user has rated and
 * sends a good rating (at least the remote rating value) to the app's Play Store page, a lower one
 * gets a thank-you.
 */
class RatingClickListener(val dialog: DialogRating, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                // Without a host activity the click ends here and the dialog is not dismissed.
                val activity = dialog.activity ?: return
                // With no star picked the dialog stays open, so the user can still choose.
                if (dialog.rating <= 0f) {
                    return
                }
                // Written before the branch, so low and high ratings alike are recorded as rated.
                AppHelper().preferences.setRatingFlag(true)
                // With goodRating 4, ratings of 4 and 5 open the store page and ratings of 1 to 3
                // show the toast.
                if (dialog.rating >= dialog.goodRating) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                } else {
                    Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show()
                }
                // Reached after either branch, including when neither store link could be opened.
                dialog.dismiss()
            }
        }
    }
}

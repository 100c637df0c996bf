/*
 * Adapts one billing result callback to two callers chosen by kind. Kind 4 closes the premium
 * offer on success, through the same click handler as its close button, and shows the message as a
 * toast on failure. Every other kind only logs the message and the outcome.
 */
package app.callbacks

import android.app.Application
import android.util.Log
import app.splash.EntrancePremiumClick
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.showToastText
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrancePremium

/**
 * kind picks the caller: 21 is the app's billing connection (target = the Application), 4 is the
 * first-launch premium offer (target = FragmentEntrancePremium).
 */
class PurchaseCallback(val target: Any, val kind: Int) : listeners.PurchaseCallback {

    // Taken when the callback is made, while the premium offer is still attached.
    override val application: Application = when (kind) {
        // requireActivity throws when the offer is detached; any kind but 4 needs an Application
        // as target, or the cast throws.
        4 -> (target as FragmentEntrancePremium).requireActivity().application
        else -> target as Application
    }

    override fun onResult(message: String, success: Boolean) {
        when (kind) {
            4 -> {
                val fragment = target as FragmentEntrancePremium
                if (success) {
                    // A bought plan leaves the offer the way its close button does.
                    if (fragment.isAdded) EntrancePremiumClick(fragment, 0).onClick(null)
                } else {
                    message.showToastText()
                }
            }
            else -> Log.d("BillingTAG", "Billing: $message (success=$success)")
        }
    }
}

/*
 * When the privacy options form closes with an error, its code and message are logged; a null
 * formError, meaning the form closed without error, leads to nothing.
 */
package app.callbacks

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPrivacyPolicy

/**
 * End of the consent (privacy options) form opened from the privacy policy sheet; [kind] 0 is the
 * privacy policy screen ([target]). A form that could not be shown is logged.
 */
class ConsentFormCallback(val target: FragmentPrivacyPolicy, val kind: Int) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        when (kind) {
            else -> if (formError != null) {
                // Logged as a warning and not thrown, so the privacy policy screen carries on.
                Log.w("ConsentForm", "privacy options form: ${formError.errorCode} ${formError.message}")
            }
        }
    }
}

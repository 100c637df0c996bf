/*
 * Each show call sends one consent update request and ends by calling the listener once: after the
 * form step when the update succeeds, or straight away with the request error when it fails.
 */
package tasks

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers ad consent (UMP) before the splash screens request ads: updates the consent
 * information, shows the consent form when one is required, then calls listener (with the
 * error, if any). [kind] 21 is the splash screens' consent step, the only kind in use.
 */
class DialogBuilder(val activity: Activity, val kind: Int) {

    /**
     * Taken once, when the object is built, for the activity passed in.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    fun show(listener: ConsentForm.OnConsentFormDismissedListener) {
        // The request is marked as not under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Shows the form only when consent is required and not yet given; otherwise the
                // callback runs at once with a null error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        Log.w("ConsentInformation", "${formError.errorCode}: ${formError.message}")
                    }
                    // Called whether or not the form failed, so the splash flow goes on either
                    // way.
                    listener.onConsentFormDismissed(formError)
                }
            },
            { requestConsentError ->
                Log.w("ConsentInformation", "${requestConsentError.errorCode}: ${requestConsentError.message}")
                // A failed update still reaches the listener, with the request error in place of a
                // form error.
                listener.onConsentFormDismissed(requestConsentError)
            }
        )
    }
}

/*
 * Every kind takes the else branch, so target must be a FragmentEntrance. Ads load whether or not
 * formError is null, and payload is never read.
 */
package app.holder

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance

/**
 * Completion of a screen's consent step; [kind] 1: the later-launch splash loads its ads next.
 */
class EntranceConsentListener(val kind: Int, val target: Any, val payload: Any?) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        when (kind) {
            else -> (target as FragmentEntrance).loadAds()
        }
    }
}

/*
 * Reads the rating dialog's settings from Firebase Remote Config.
 */
package rating

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote settings of the rating dialog (reached as AppHelper.getRemoteSettings()).
 */
class RatingSettings {

    /**
     * The least number of stars that sends the user to the Play Store page ("ratingValue"; 4 while
     * Remote Config has no value for it).
     */
    fun getRatingValue(): Int {
        val value = FirebaseRemoteConfig.getInstance().getValue("ratingValue")
        // The static source means neither a fetched value nor a default is set; otherwise the
        // value is read as a whole number.
        return if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 4 else value.asLong().toInt()
    }
}

/*
 * nativeOption is true exactly when the stored preferences mark the user premium.
 */
package app.ads

import app.di2.AppHelper

/** The purchase side of ad requests (AppHelper.adSettings()): nativeOption() = premium user. */
class AdsConfig {
    fun nativeOption(): Boolean = AppHelper().preferences.isPremium()
}

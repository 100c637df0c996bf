/*
 * Reports whether the device is online, through a new AppHelper's connectivity check.
 */
package ads

import app.di2.AppHelper

/** The connectivity side of ad requests (AppHelper.adConfig()). */
class AdsFacade {
    fun isInternetConnected(): Boolean = AppHelper().connectivity.isConnected()
}

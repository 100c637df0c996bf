package ads

import app.di2.AppHelper

/** The connectivity side of ad requests (AppHelper.adConfig()): nativeOption() = online. */
class AdsFacade {
    fun nativeOption(): Boolean = AppHelper().connectivity.isConnected()
}

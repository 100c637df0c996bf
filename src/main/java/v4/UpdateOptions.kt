package v4

import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Play in-app update options for an update type (AppUpdateType.FLEXIBLE or IMMEDIATE).
 */
object UpdateOptions {
    @JvmStatic
    fun forType(updateType: Int): AppUpdateOptions = AppUpdateOptions.defaultOptions(updateType)
}

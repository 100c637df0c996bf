/*
 * Per-activity holder for in-app update state, read and written by callers with no checks of its
 * own.
 */
package updater

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import updateclient.UpdateClient

/**
 * In-app update state for one activity: the lazily created Play update manager, the last update
 * info, the update type, the launcher for the update flow and the callback told the outcome.
 */
class AppUpdater(@JvmField val activity: Activity) {
    /**
     * Exposed as Lazy so callers create the manager on first .value, after the activity exists,
     * and can test isInitialized; Kotlin's default lazy creates it once even across threads.
     */
    @JvmField
    val appUpdateManager: Lazy<UpdateClient> = lazy { UpdateClient(AppUpdateManagerFactory.create(activity)) }

    /**
     * Told the outcome as (Boolean, String); callers cast it to UpdateResultCallback.
     */
    var resultCallback: Any? = null

    var updateInfo: AppUpdateInfo? = null

    var updateType: Int = AppUpdateType.FLEXIBLE

    var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
}

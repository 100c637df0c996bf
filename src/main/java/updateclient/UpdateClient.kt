/*
 * Wraps an AppUpdateManager and forwards every call to it; getUpdateTask asks anew on each call
 * and returns the manager's pending update-info task.
 */
package updateclient

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * The Play in-app update manager; getUpdateTask() asks Play for the current update info.
 */
class UpdateClient(manager: AppUpdateManager) : AppUpdateManager by manager {
    fun getUpdateTask(): Task<AppUpdateInfo> = appUpdateInfo
}

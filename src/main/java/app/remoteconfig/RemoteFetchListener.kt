/*
 * Turns the Remote Config fetch result into one callback: a successful task hands off to
 * storeAdsJson, which reports true, while an unsuccessful task or an exception during storing
 * reports false.
 */
package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import logging.ErrorLogger

/**
 * On a failed task both onComplete and onFailure run; only onComplete reports to the callback, so
 * it receives exactly one result.
 */
class RemoteFetchListener(val manager: RemoteConfigManager, val callback: (Boolean) -> Unit) : OnCompleteListener<Boolean>, OnFailureListener{
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            try {
                manager.storeAdsJson(callback)
            } catch (exception: Exception) {
                ErrorLogger.logException("RemoteConfiguration > fetchRemoteValues",exception)
                Log.d(manager.logTag, "fetchRemoteValues: "+task.exception)
                callback.invoke(false)
            }
        } else {
            Log.d(manager.logTag, "fetchRemoteValues: "+task.exception)
            callback.invoke(false)
        }
    }

    override fun onFailure(exception: Exception) {
        Log.d(manager.logTag, "fetchRemoteValues: ${exception.message}")

    }

}

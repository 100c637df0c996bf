/*
 * Routes results for BasePermissionFragment by index. Index 0 takes an activity result and, on
 * RESULT_OK, launches mediaLauncher with storage permissions for the API level. Any other index
 * checks the permission map and calls homeHandler with true. A denial triggers no callback.
 */
package ui.permissions

import android.Manifest
import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback<T>(
    val owner: BasePermissionFragment,
    val index: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {

        when (index) {

            // Activity result: on success, ask for the storage permissions of this API level
            0 -> {
                val activityResult = result as ActivityResult

                Log.d("permissionRsultt", "1")
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        owner.mediaLauncher?.launch(
                            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                        )
                        Log.d("permissionRsultt", "2")
                    }
                    else{
                        Log.d("permissionRsultt", "3")
                        owner.mediaLauncher?.launch(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }

                }
            }

            // Permission request result: notify only when every required permission was granted
            else -> {
                // The map comes from RequestMultiplePermissions and is keyed by permission name.
                val perms = result as Map<String, @JvmSuppressWildcards Boolean>

                // A permission missing from the map counts as not granted. For example, a map
                // holding only READ_EXTERNAL_STORAGE=true fails on API 29, where write access is
                // also required.
                val allGranted = owner.permissions.all { perms[it] == true }

                if (allGranted) {
                    owner.homeHandler?.invoke(true)
                }
            }
        }

    }
}

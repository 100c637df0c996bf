/*
 * Holds the storage permissions for the running API level and checks whether all are granted. It
 * owns the launchers whose results PermissionResultCallback turns into a call to homeHandler. The
 * services holder is created on first access to viewModel.
 */
package ui.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.callbacks.DefaultInitializer
import app.di2.AppHelper
import app.home.ui.HomeResultHandler
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.base.BaseNavFragment

open class BasePermissionFragment : BaseNavFragment() {

    val viewModel by lazy(::makeViewModel)

    var mediaLauncher: ActivityResultLauncher<Array<String>>? = null


    var homeHandler:HomeResultHandler? = null

    /** The same handler, under the name the home screen's callbacks use. */
    var allGrantedCallback: HomeResultHandler? by this::homeHandler





    private fun makeViewModel(): AppHelper{
       return DefaultInitializer(15)() as AppHelper
    }


    /**
     * Index 1 sends results to the permission-map branch of PermissionResultCallback.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this,1)
        )




    /**
     * Uses requireContext, so it may only be called while attached.
     */
    fun hasAllPermissions(): Boolean =
      permissions.all {
          ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
      }


    // Storage permissions required on the running API level
    val permissions =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE).apply {
                // Example: API 29 asks for read and write storage, API 30 to 32 for read only, and
                // API 33 and above for READ_MEDIA_VIDEO only.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
        } else {
            mutableListOf(Manifest.permission.READ_MEDIA_VIDEO).toTypedArray()
        }
}

/*
 * Click listener for a permission rationale dialog whose action is fixed by kind at construction,
 * not by the button pressed.
 */
package ui.permissions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * The buttons of the permission rationale dialog: kind 0 closes it, kind 1 opens the app's page
 * in the system settings, where the permission can be granted.
 */
class PermissionRationaleListener(val fragment: Fragment? = null, val kind: Int = 0) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind but 1 dismisses; kind 1 needs a fragment, or the !! throws, and it leaves the
        // dialog open behind the settings page.
        when (kind) {
            1 -> {
                val context = fragment!!.requireContext()
                fragment.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
            else -> dialog.dismiss()
        }
    }
}

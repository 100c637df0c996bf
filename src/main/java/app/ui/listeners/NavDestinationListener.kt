/*
 * Reacts to destination changes in one of two modes chosen by kind. With KIND_NAV the target is
 * treated as the MainActivity, and its up indicator, group, toolbar and bottom navigation are set
 * for the new destination. With any other kind the target is treated as a SortDialog, whose list,
 * title and grid views are shown on two destinations.
 */
package app.ui.listeners

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.dialogs.SortDialog
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

class NavDestinationListener(
    val target: Any,
    val kind: Int
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (kind) {
            // The cast fails with a ClassCastException when kind and target don't match, e.g.
            // KIND_NAV with a SortDialog.
            KIND_NAV -> applyNavigation(target as MainActivity, destination)
            else -> applySort(target as SortDialog, destination)
        }
    }

    private fun applyNavigation(activity: MainActivity, destination: NavDestination) {
        Log.d("navcontrollertrac", "initNavController: $destination")

        // Both branches set the same drawable. Destinations outside these six leave the indicator
        // as it was.
        if (destination.id == R.id.cloudFragment || destination.id == R.id.permissionFragment || destination.id == R.id.playerFragment || destination.id == R.id.resultFragment) {
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        } else if (destination.id == R.id.infoTabFragment || destination.id == R.id.settingsFragment) {
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }

        // The group is hidden only on the welcome and subscription destinations.
        when (destination.id) {
            R.id.welcomeFragment -> {
                activity.binding.group.visibility = View.GONE
            }

            R.id.subscriptionFragment -> {
                activity.binding.group.visibility = View.GONE
            }

            else -> {
                activity.binding.group.visibility = View.VISIBLE
            }
        }

        // Welcome and subscription only hide the toolbar and leave bottom navigation untouched, so
        // it keeps its earlier state. After splash it stays GONE; after a destination in the else
        // branch it stays VISIBLE.
        when (destination.id) {
            R.id.cloudFragment -> {
                activity.binding.bottomNavigation.visibility = View.GONE
                activity.binding.toolbarInclude.toolbar.visibility = View.VISIBLE
            }

            R.id.permissionFragment -> {
                activity.binding.bottomNavigation.visibility = View.GONE
                activity.binding.toolbarInclude.toolbar.visibility = View.VISIBLE
            }

            R.id.infoTabFragment -> {
                activity.binding.bottomNavigation.visibility = View.GONE
                activity.binding.toolbarInclude.toolbar.visibility = View.VISIBLE
            }

            R.id.settingsFragment -> {
                activity.binding.bottomNavigation.visibility = View.GONE
                activity.binding.toolbarInclude.toolbar.visibility = View.VISIBLE
            }

            R.id.welcomeFragment -> {
                activity.binding.toolbarInclude.toolbar.visibility = View.GONE
            }

            R.id.subscriptionFragment -> {
                activity.binding.toolbarInclude.toolbar.visibility = View.GONE
            }

            R.id.splashFragment -> {
                activity.binding.toolbarInclude.toolbar.visibility = View.GONE
                activity.binding.bottomNavigation.visibility = View.GONE
            }

            else -> {
                activity.binding.toolbarInclude.toolbar.visibility = View.VISIBLE
                activity.binding.bottomNavigation.visibility = View.VISIBLE
            }
        }
    }

    private fun applySort(sortDialog: SortDialog, destination: NavDestination) {
        if (destination.id == R.id.permissionFragment || destination.id == R.id.cloudFragment) {
            // Views are changed only while the dialog is attached. Other destinations leave the
            // views as they were.
            if (sortDialog.isAdded) {
                sortDialog.binding.listCard.visibility = View.VISIBLE
                sortDialog.binding.layoutTitle.visibility = View.VISIBLE
                sortDialog.binding.gridCard.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * This is the only named kind; every other value selects the sort mode in
         * onDestinationChanged.
         */
        const val KIND_NAV = 0
    }
}

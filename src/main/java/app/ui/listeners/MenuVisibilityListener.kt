/*
 * Hides the search and sort items on the four destinations listed in onDestinationChanged and
 * shows them on every other one. It acts on the MenuItem instances it was built with.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenlavex.hdvideoplayer.allformat.R

class MenuVisibilityListener(
    val searchItem: MenuItem,
    val sortItem: MenuItem
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Both items always get the same visibility.
        when (destination.id) {
            R.id.tabInfoFragment,
            R.id.playerFragment,
            R.id.infoTabFragment,
            R.id.settingsFragment -> {
                searchItem.isVisible = false
                sortItem.isVisible = false
            }

            else -> {
                searchItem.isVisible = true
                sortItem.isVisible = true
            }
        }
    }
}

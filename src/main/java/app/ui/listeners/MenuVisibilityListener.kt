package app.ui.listeners

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenlavex.hdvideoplayer.allformat.R

class MenuVisibilityListener(
    val firstItem: MenuItem,
    val secondItem: MenuItem
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Every destination sets both items, hiding them on these four screens and showing them
        // elsewhere, so visibility always follows the latest destination.
        when (destination.id) {
            R.id.tabInfoFragment,
            R.id.playerFragment,
            R.id.infoTabFragment,
            R.id.settingsFragment -> {
                firstItem.isVisible = false
                secondItem.isVisible = false
            }

            else -> {
                firstItem.isVisible = true
                secondItem.isVisible = true
            }
        }
    }
}

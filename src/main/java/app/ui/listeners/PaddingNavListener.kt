/*
 * Adjusts the padding of the given view and the status bar color on each destination change.
 * Welcome and subscription keep only the bottom inset and use colorBackground. Every other
 * destination gets all four insets and colorSurface.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.core.graphics.Insets
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

/**
 * The insets are the values passed at construction; this class never reads newer ones.
 */
class PaddingNavListener(
    val view: View,
    val insets: Insets,
    val activity: MainActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.subscriptionFragment || destination.id == R.id.welcomeFragment) {
            view.setPadding(
                0,
                0,
                0,
                insets.bottom
            )
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorBackground)
        } else {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorSurface)
        }
    }
}

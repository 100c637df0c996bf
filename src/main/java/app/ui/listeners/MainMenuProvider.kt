/*
 * Builds the main toolbar menu and reacts to its items. onCreateMenu inflates the menu, hides the
 * subscribe item for premium users and wires the search view. It also registers a
 * MenuVisibilityListener on the activity's nav controller, so search and sort follow the current
 * destination. onMenuItemSelected then handles search, sort and subscribe taps against the same
 * activity.
 */
package app.ui.listeners

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import app.callbacks.TaggedClickListener
import app.holder.SearchQueryListener
import app.ui.dialogs.SortDialog
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

class MainMenuProvider(val activity: MainActivity) : MenuProvider {
    /** The destination listener of the last menu built, replaced when the menu is built again. */
    private var visibilityListener: MenuVisibilityListener? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_toolbar, menu)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val sortMenuItem = menu.findItem(R.id.action_sort)
        val subscribedItem = menu.findItem(R.id.action_subscribe)

        // Subscribe button only for users without a subscription
        if (activity.preferenceHolder.preferences.isPremium()) {
            subscribedItem.isVisible = false

        }else{
            subscribedItem.isVisible = true
        }
        // A failure anywhere in this block is caught and ignored, for example the cast below when
        // the action view is not a SearchView. The listeners after that point are then simply not
        // attached.
        try {
            val actionView = searchMenuItem.actionView
            val searchView = actionView as SearchView

            // The old listener still holds the items of the menu built before. Removing it first
            // keeps only one registered; otherwise every rebuild would add another.
            visibilityListener?.let { activity.navController.removeOnDestinationChangedListener(it) }
            visibilityListener = MenuVisibilityListener(searchMenuItem, sortMenuItem)
            // NavController calls a newly added listener at once with the current destination, if
            // there is one, so the items get their visibility right away.
            activity.navController.addOnDestinationChangedListener(visibilityListener!!)
            searchView.queryHint = activity.getString(R.string.search)
            searchView.setOnQueryTextListener(
                SearchQueryListener(
                    17,
                    searchView,
                    activity
                )
            )
            searchView.setOnSearchClickListener(
                TaggedClickListener(
                    2,
                    activity,
                    sortMenuItem
                )
            )
            searchView.setOnQueryTextFocusChangeListener(
                SearchFocusListener(sortMenuItem, 0)
            )
        } catch (e: Exception) {
        }


    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {

            R.id.action_search -> {
                activity.binding.recyclerView.visibility = View.VISIBLE
            }

            R.id.action_sort -> {
                val sortDialog = SortDialog(
                    activity,
                    activity.navigationTag,
                    activity.navController
                )
                // The tag lookup keeps a second sort sheet from opening while one is already
                // shown. The dialog object is still built on every tap.
                if (activity.supportFragmentManager.findFragmentByTag("sortBottomSheet Main Activity") == null) {

                    sortDialog.show(
                        activity.supportFragmentManager,
                        "sortBottomSheet Main Activity"
                    )

                }
            }

            R.id.action_subscribe -> {
                if (!activity.preferenceHolder.preferences.isPremium()) {
                    activity.navController.navigate(R.id.subscriptionFragment, null)
                } else {
                    activity.showToast("Already Subscribed")
                }
            }


        }
        // Every selection is reported as handled, including ids not listed above.
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }

}

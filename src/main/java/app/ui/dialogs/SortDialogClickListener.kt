/*
 * Click handler for the sort sheet, whose action number picks the SortDialog method to call.
 * Action 5 and any other value just dismiss.
 */
package app.ui.dialogs

import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

class SortDialogClickListener(
    val owner: SortDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Apply: publishes the saved layout type to MainActivity, reloads videos with the
            // saved sort field and order, marks loading, then closes. The activity cast throws if
            // the host is not MainActivity.
            0 -> {
                (owner.activity as MainActivity).layoutMode.postValue(
                    owner.getHelper().preferenceHolder.layoutType()
                )
                owner.helper.mediaViewModel.loadVideos(
                    owner.mainActivity,
                    owner.getHelper().preferenceHolder.sortField(),
                    owner.getHelper().preferenceHolder.sortOrder()
                )
                owner.helper.mediaViewModel.isLoading.value = true
                owner.dismiss()
            }
            1 -> owner.showGridLayout()
            2 -> owner.showListLayout()
            3 -> owner.sortByTitle()
            4 -> owner.sortByTitleDescending()
            5 -> owner.dismiss()
            else -> owner.dismiss()
        }
    }
}

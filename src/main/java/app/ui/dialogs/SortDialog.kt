/*
 * Bottom sheet for choosing a grid or list layout and an ascending or descending title sort, with
 * each choice written straight to shared preferences when it is tapped. setupViews sets which
 * controls are visible and replays the saved state through the same methods a tap uses. It then
 * wires seven clickable views to SortDialogClickListener actions 0 to 6. Each show or sort method
 * ticks its checkboxes, writes prefs, then recolours the card strokes, which read the stored
 * values back from prefs rather than from the checkboxes. The video list is only reloaded when the
 * apply button (action 0) is tapped.
 */
package app.ui.dialogs

import android.app.Activity
import android.view.View
import androidx.navigation.NavController
import app.callbacks.BottomSheetShowListener
import app.ui.binding.CardOptionsBaseBinding
import app.ui.listeners.NavDestinationListener
import com.google.android.material.card.MaterialCardView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class SortDialog(
    val mainActivity: Activity,
    val mode: String?,
    val navigator: NavController?
) : BaseBottomSheetFragment<CardOptionsBaseBinding>(R.layout.bottom_sheet_sorting) {
    override fun setupViews() {
        this.dialog?.setOnShowListener(BottomSheetShowListener(13))
        // FOLDERS and PLAYLISTS both hide the layout title and the grid and list cards, which
        // leaves only the sort options. Any other mode, null included, shows them.
        if (mode == "FOLDERS") {
            binding.listCard.visibility = View.GONE
            binding.layoutTitle.visibility = View.GONE
            binding.gridCard.visibility = View.GONE
        } else if (mode == "PLAYLISTS") {
            binding.listCard.visibility = View.GONE
            binding.layoutTitle.visibility = View.GONE
            binding.gridCard.visibility = View.GONE
        } else {
            binding.listCard.visibility = View.VISIBLE
            binding.layoutTitle.visibility = View.VISIBLE
            binding.gridCard.visibility = View.VISIBLE
        }
        // Registered on each setupViews call when a NavController was passed. With a null
        // navigator nothing is added.
        navigator?.addOnDestinationChangedListener(
            NavDestinationListener(this, 1)
        )
        // This restores the saved state. The calls also write the value back to prefs. Any layout
        // type other than 0 is shown and stored as list (1).
        if (getHelper().preferenceHolder.layoutType() == 0) {
            showGridLayout()
        } else {
            showListLayout()
        }
        // Only the exact pair title and ASC restores ascending. Any other stored field or order,
        // such as title with DESC, is shown as descending and rewritten as title/DESC.
        if (getHelper().preferenceHolder.sortField() == "title" && getHelper().preferenceHolder.sortOrder() == "ASC") {
            sortByTitle()
        } else {
            sortByTitleDescending()
        }
        // Action numbers: 0 apply, 1 grid, 2 list, 3 title ascending, 4 title descending, 5 and 6
        // dismiss.
        binding.applyButton.setOnClickListener(
            SortDialogClickListener(this, 0)
        )
        binding.gridCard.setOnClickListener(
            SortDialogClickListener(this, 1)
        )
        binding.listCard.setOnClickListener(
            SortDialogClickListener(this, 2)
        )
        binding.titleAscCard.setOnClickListener(
            SortDialogClickListener(this, 3)
        )
        binding.titleDescCard.setOnClickListener(
            SortDialogClickListener(this, 4)
        )
        binding.closeIcon.setOnClickListener(
            SortDialogClickListener(this, 5)
        )
        binding.closeButton.setOnClickListener(
            SortDialogClickListener(this, 6)
        )
    }

    /**
     * Grid is layout type 0 (as every list reads it), shown on gridCheckBox and gridCard.
     */
    fun showGridLayout() {
        binding.gridCheckBox.isChecked = true
        binding.listCheckBox.isChecked = false
        // apply() updates the in-memory preferences at once, so the stroke update below, which
        // reads prefs, runs after the new value is in place.
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putInt("videoLayoutListTypeVideoPlayer", 0)
        editor.apply()
        updateLayoutStrokes(
            binding.gridCard,
            binding.listCard
        )
    }

    fun sortByTitleDescending() {
        binding.titleAscCheckBox.isChecked = false
        binding.titleDescCheckBox.isChecked = true
        // Field and order go through two separate editors and two apply() calls. The field is
        // always title; only the order differs from sortByTitle.
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putString("videoLayoutSortingVideoPlayer", "title")
        editor.apply()
        val editor2 = getHelper().preferenceHolder.prefs.edit()
        editor2.putString("sortingOrderVideoPlayer", "DESC")
        editor2.apply()
        updateSortStrokes(
            binding.titleAscCard,
            binding.titleDescCard
        )
    }

    /**
     * List is layout type 1, shown on listCheckBox and listCard.
     */
    fun showListLayout() {
        binding.gridCheckBox.isChecked = false
        binding.listCheckBox.isChecked = true
        val editor = getHelper().preferenceHolder.prefs.edit()
        // Writes 1 under the same key that showGridLayout sets to 0.
        editor.putInt("videoLayoutListTypeVideoPlayer", 1)
        editor.apply()
        updateLayoutStrokes(
            binding.gridCard,
            binding.listCard
        )
    }

    /**
     * Colours come from prefs, not from the checkboxes. The first card gets colour R.color.sort_card_selected when
     * layout type is 0 (grid), otherwise the second card does. Callers pass gridCard first.
     */
    fun updateLayoutStrokes(
        gridCard: MaterialCardView,
        listCard: MaterialCardView
    ) {
        // For example, a stored type of 0 outlines gridCard as selected, while a stored 1 or any
        // other value outlines listCard.
        if (getHelper().preferenceHolder.layoutType() == 0) {
            gridCard.setStrokeColor(
                resources.getColor(
                    R.color.sort_card_selected,
                    null
                )
            )
            listCard.setStrokeColor(
                resources.getColor(R.color.sort_card_unselected, null)
            )
        } else {
            gridCard.setStrokeColor(
                resources.getColor(R.color.sort_card_unselected, null)
            )
            listCard.setStrokeColor(
                resources.getColor(
                    R.color.sort_card_selected,
                    null
                )
            )
        }
    }

    fun updateSortStrokes(
        ascView: MaterialCardView,
        descView: MaterialCardView
    ) {
        // Same rule as in setupViews: title/ASC highlights ascView, and every other stored pair
        // highlights descView.
        if (getHelper().preferenceHolder.sortField() == "title" && getHelper().preferenceHolder.sortOrder() == "ASC") {
            ascView.setStrokeColor(
                resources.getColor(
                    R.color.sort_card_selected,
                    null
                )
            )
            descView.setStrokeColor(
                resources.getColor(R.color.sort_card_unselected, null)
            )
        } else {
            ascView.setStrokeColor(
                resources.getColor(R.color.sort_card_unselected, null)
            )
            descView.setStrokeColor(
                resources.getColor(
                    R.color.sort_card_selected,
                    null
                )
            )
        }
    }

    /**
     * Stores title/ASC, then recolours so titleAscCard carries the highlight.
     */
    fun sortByTitle() {
        binding.titleAscCheckBox.isChecked = true
        binding.titleDescCheckBox.isChecked = false
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putString("videoLayoutSortingVideoPlayer", "title")
        editor.apply()
        val editor2 = getHelper().preferenceHolder.prefs.edit()
        // Order is saved as the string ASC, which is what updateSortStrokes and setupViews compare
        // against.
        editor2.putString("sortingOrderVideoPlayer", "ASC")
        editor2.apply()
        updateSortStrokes(
            binding.titleAscCard,
            binding.titleDescCard
        )
    }
}

/** The sheet's services holder (helper). */
internal fun BaseBottomSheetFragment<*>.getHelper() = helper

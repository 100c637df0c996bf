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

/**
 * Bottom sheet for layout (grid or list) and title sort order. Every tap writes to prefs at once.
 * Only the apply action pushes those values to the view model.
 */
class SortDialog(
    val mainActivity: Activity,
    val mode: String?,
    val navigator: NavController?
) : BaseBottomSheetFragment<CardOptionsBaseBinding>(R.layout.bottom_sheet_sorting) {
    override fun setupViews() {
        this.dialog?.setOnShowListener(BottomSheetShowListener(13))
        // In FOLDERS and PLAYLISTS mode the layout cards and their title are hidden, which leaves
        // only the sort cards.
        if (mode == "FOLDERS") {
            (binding as CardOptionsBaseBinding).card3View.visibility = View.GONE
            (binding as CardOptionsBaseBinding).titleView.visibility = View.GONE
            (binding as CardOptionsBaseBinding).card4View.visibility = View.GONE
        } else if (mode == "PLAYLISTS") {
            (binding as CardOptionsBaseBinding).card3View.visibility = View.GONE
            (binding as CardOptionsBaseBinding).titleView.visibility = View.GONE
            (binding as CardOptionsBaseBinding).card4View.visibility = View.GONE
        } else {
            (binding as CardOptionsBaseBinding).card3View.visibility = View.VISIBLE
            (binding as CardOptionsBaseBinding).titleView.visibility = View.VISIBLE
            (binding as CardOptionsBaseBinding).card4View.visibility = View.VISIBLE
        }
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
        // Every state except title ascending, including another sort field, is shown as title
        // descending. Opening the dialog then stores title/DESC.
        if (getHelper().preferenceHolder.sortField() == "title" && getHelper().preferenceHolder.sortOrder() == "ASC") {
            sortByTitle()
        } else {
            sortByTitleDescending()
        }
        (binding as CardOptionsBaseBinding).secondaryButton.setOnClickListener(
            SortDialogClickListener(this, 0)
        )
        (binding as CardOptionsBaseBinding).card4View.setOnClickListener(
            SortDialogClickListener(this, 1)
        )
        (binding as CardOptionsBaseBinding).card3View.setOnClickListener(
            SortDialogClickListener(this, 2)
        )
        (binding as CardOptionsBaseBinding).cardView.setOnClickListener(
            SortDialogClickListener(this, 3)
        )
        (binding as CardOptionsBaseBinding).card2View.setOnClickListener(
            SortDialogClickListener(this, 4)
        )
        (binding as CardOptionsBaseBinding).avatarView.setOnClickListener(
            SortDialogClickListener(this, 5)
        )
        (binding as CardOptionsBaseBinding).actionButton.setOnClickListener(
            SortDialogClickListener(this, 6)
        )
    }

    /**
     * Grid is layout type 0 (as every list reads it), shown on checkBox4 and card4View.
     */
    fun showGridLayout() {
        (binding as CardOptionsBaseBinding).checkBox4.isChecked = true
        (binding as CardOptionsBaseBinding).checkBox3.isChecked = false
        // apply() updates the in-memory prefs at once, so the read in updateLayoutStrokes already
        // sees the new type.
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putInt("videoLayoutListTypeVideoPlayer", 0)
        editor.apply()
        updateLayoutStrokes(
            (binding as CardOptionsBaseBinding).card4View,
            (binding as CardOptionsBaseBinding).card3View
        )
    }

    /**
     * Stores title/DESC in two separate edits, then recolours the sort cards from the stored
     * values.
     */
    fun sortByTitleDescending() {
        (binding as CardOptionsBaseBinding).checkBox1.isChecked = false
        (binding as CardOptionsBaseBinding).checkBox2.isChecked = true
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putString("videoLayoutSortingVideoPlayer", "title")
        editor.apply()
        val editor2 = getHelper().preferenceHolder.prefs.edit()
        editor2.putString("sortingOrderVideoPlayer", "DESC")
        editor2.apply()
        updateSortStrokes(
            (binding as CardOptionsBaseBinding).cardView,
            (binding as CardOptionsBaseBinding).card2View
        )
    }

    /**
     * List is layout type 1, shown on checkBox3 and card3View.
     */
    fun showListLayout() {
        (binding as CardOptionsBaseBinding).checkBox4.isChecked = false
        (binding as CardOptionsBaseBinding).checkBox3.isChecked = true
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putInt("videoLayoutListTypeVideoPlayer", 1)
        editor.apply()
        updateLayoutStrokes(
            (binding as CardOptionsBaseBinding).card4View,
            (binding as CardOptionsBaseBinding).card3View
        )
    }

    /**
     * Colours come from prefs, not from the checkboxes. The first card gets colour R.color.sort_card_selected when
     * layout type is 0 (grid), otherwise the second card does. Callers pass card4View first.
     */
    fun updateLayoutStrokes(
        listView: MaterialCardView,
        gridView: MaterialCardView
    ) {
        if (getHelper().preferenceHolder.layoutType() == 0) {
            listView.setStrokeColor(
                resources.getColor(
                    R.color.sort_card_selected,
                    null
                )
            )
            gridView.setStrokeColor(
                resources.getColor(R.color.sort_card_unselected, null)
            )
        } else {
            listView.setStrokeColor(
                resources.getColor(R.color.sort_card_unselected, null)
            )
            gridView.setStrokeColor(
                resources.getColor(
                    R.color.sort_card_selected,
                    null
                )
            )
        }
    }

    /**
     * The first card is highlighted only for title with ASC. Any other pair highlights the second
     * card.
     */
    fun updateSortStrokes(
        ascView: MaterialCardView,
        descView: MaterialCardView
    ) {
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
     * Stores title/ASC, then recolours so cardView carries the highlight.
     */
    fun sortByTitle() {
        (binding as CardOptionsBaseBinding).checkBox1.isChecked = true
        (binding as CardOptionsBaseBinding).checkBox2.isChecked = false
        val editor = getHelper().preferenceHolder.prefs.edit()
        editor.putString("videoLayoutSortingVideoPlayer", "title")
        editor.apply()
        val editor2 = getHelper().preferenceHolder.prefs.edit()
        editor2.putString("sortingOrderVideoPlayer", "ASC")
        editor2.apply()
        updateSortStrokes(
            (binding as CardOptionsBaseBinding).cardView,
            (binding as CardOptionsBaseBinding).card2View
        )
    }
}

/** The sheet's services holder (helper). */
internal fun BaseBottomSheetFragment<*>.getHelper() = helper

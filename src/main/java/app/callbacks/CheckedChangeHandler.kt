/*
 * Routes a single CompoundButton checked-change event to one of four actions chosen by kind, with
 * target cast to the type that action needs. The actions are: saving a video repeat preference,
 * forwarding the event to a Chip's own listener, switching a set of audio effects on or off, or
 * checking and unchecking every video in a selection list. target and kind are fixed at
 * construction, so a mismatched pair only shows up as a ClassCastException when the button is
 * toggled.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.edit
import com.google.android.material.chip.Chip
import com.zenlavex.hdvideoplayer.allformat.R
import app.ui.binding.VideoCheckItemBinding
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoSelectionPlaylist
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentSetting
import equalizer.AudioEffectsHolder
import equalizer.AudioEffectsState

class CheckedChangeHandler(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * The annotation silences the lint warning about notifyDataSetChanged, which the selection
     * branch calls to redraw every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragmentSetting = target as FragmentSetting
                // edit() applies the change asynchronously by default, so later reads see the new
                // value in memory while the disk write may still be pending.
                fragmentSetting.appConfig().preferences().prefs.edit {
                    putBoolean("videoRepeatVideoPlayer", isChecked)
                }
            }
            1 -> {
                // The chip's listener is read by reflection from a private field on each event.
                // getDeclaredField throws if Chip has no field of that name.
                val chip = target as Chip
                // Forwards the event to the chip's own listener. Nothing happens when it is null.
                chip.checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
            2 -> {
                val holder = target as AudioEffectsHolder
                // All three effects must be non-null when the switch is toggled. The !! calls
                // throw otherwise, and any effect updated before the throw keeps its new state.
                holder.equalizerEffect!!.setEnabled(isChecked)
                holder.bassBoostEffect!!.setEnabled(isChecked)
                holder.virtualizerEffect!!.setEnabled(isChecked)
                // The shared flag is written only after all three effects have been updated, so it
                // matches them whenever this branch completes.
                AudioEffectsState.enabled = isChecked
                // Afterwards exactly one of the two views is visible; either may be null and is
                // then skipped.
                if (isChecked) {
                    holder.enabledView?.visibility = View.VISIBLE
                    holder.disabledView?.visibility = View.GONE
                } else {
                    holder.disabledView?.visibility = View.VISIBLE
                    holder.enabledView?.visibility = View.GONE
                }
            }
            else -> {
                val fragment = target as FragmentVideoSelectionPlaylist
                    // Checking selects the whole current list: a non-empty selection first goes
                    // through clearSelection, then every item of adapter.currentList is added.
                    if (isChecked) {
                        // Mark all items in the list as selected
                        if (fragment.selectedItems.isEmpty()) {
                            fragment.selectedItems.addAll(fragment.adapter.currentList)
                        } else {
                            fragment.clearSelection()
                            fragment.selectedItems.addAll(fragment.adapter.currentList)
                        }
                        Log.d("listttte", "ui: ${fragment.adapter.currentList} ")
                        // Each pass sets the item's flag and writes it to the single binding held
                        // in currentBinding. Every pass writes the same value, so that checkbox
                        // ends checked.
                        fragment.adapter.currentList.forEach {
                            it.isBoxChecked = true
                            (fragment.adapter.currentBinding as VideoCheckItemBinding).checkBox.isChecked =
                                it.isBoxChecked
                        }
                        // Rebinds every visible row so its checkbox picks up the new isBoxChecked
                        // value.
                        fragment.adapter.notifyDataSetChanged()
                        // binding must be non-null here. Example: with 5 videos added after
                        // clearing, the count reads 5 and the summary reads 5, a space, then the
                        // selected string.
                        fragment.binding!!.selectedCount.text = fragment.selectedItems.size.toString()
                        fragment.binding!!.selectedSummary.text =
                            fragment.selectedItems.size.toString() + " " + fragment.getString(
                                R.string.selected
                            )
                    } else {
                        // Clear all selected items from the list
                        fragment.clearSelection()
                        // Unchecking clears the selection and sets every item's flag to false,
                        // mirroring the checked branch.
                        fragment.adapter.currentList.forEach {
                            it.isBoxChecked = false

                            (fragment.adapter.currentBinding as VideoCheckItemBinding).checkBox.isChecked =
                                it.isBoxChecked
                        }

                        fragment.adapter.notifyDataSetChanged()
                        // Shows whatever size selectedItems has after clearSelection.
                        fragment.binding!!.selectedCount.text = fragment.selectedItems.size.toString()
                        fragment.binding!!.selectedSummary.text =
                            fragment.selectedItems.size.toString() + " " + fragment.getString(
                                R.string.selected
                            )
                    }
            }
        }
    }
}

/** The selection screen's adapter. */
private val FragmentVideoSelectionPlaylist.adapter
    get() = getAdapter()

/** The chip's own CompoundButton listener (private in Chip). */
private val Chip.checkedChangeListener: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }.get(this) as CompoundButton.OnCheckedChangeListener?

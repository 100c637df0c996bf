/*
 * Lists either plain strings as checkable rows or ModelPlaylistSuggestion items as buttons, with
 * the mode fixed by which constructor built the adapter. The mode sets the diff callback, the row
 * layout chosen in onCreateViewHolder and the binding done in onBindViewHolder, and
 * selectedPosition marks one row in either mode. In string mode a row click goes to
 * SelectionClickListener, which stores the pick through the AppHelper held in listener and rebinds
 * every row. Suggestion rows pass their clicks to MultiClickListener.
 */
package adapters

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckRowBinding
import com.google.android.material.button.MaterialButton
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.ModelPlaylistSuggestion
import equalizer.SelectionHandler
import app.di2.AppHelper
import app.holder.ItemRowBinding

class OptionsAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    companion object {

        val STRING_DIFF = ItemDiffCallback<Any>(0)
        val SUGGESTION_DIFF = ItemDiffCallback<Any>(6)

    }

    /**
     * Row index shown as selected. The -1 set by the no-argument constructor leaves every checkbox
     * clear until a row is clicked.
     */
    var selectedPosition : Int = -1
    /**
     * 0 for strings and 1 for suggestions. It is set once in each constructor and is used instead
     * of the viewType argument that RecyclerView passes to onCreateViewHolder.
     */
    val viewType: Int
    /**
     * Holds an AppHelper in string mode and a SelectionHandler in suggestion mode.
     * SelectionClickListener casts it to AppHelper, so that listener works only with adapters from
     * the no-argument constructor.
     */
    val listener: Any

    constructor() : super(STRING_DIFF) {
        viewType = 0
        listener = AppHelper()
    }

    /**
     * Starts with row 0 selected, so the first suggestion is highlighted on the first bind.
     */
    constructor(listener: SelectionHandler) : super(SUGGESTION_DIFF) {
        this.viewType = 1
        this.selectedPosition = 0
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {

            0 -> {
                val label = getItem(position) as String

                val rowBinding = (holder as GridItemHolder).binding
                // A binding of any other class leaves the row unbound.
                if (rowBinding is CheckRowBinding) {
                    rowBinding.apply {
                        labelView.setText(label)

                        // Only the row whose position equals selectedPosition is checked and every
                        // other row is cleared, which matters because rows are recycled.
                        checkBox.isChecked = selectedPosition == position

                        // The listener keeps the position and label from this bind, so a row that
                        // moves sees its new position only after it is rebound.
                        rootLayout.setOnClickListener(
                            SelectionClickListener(
                                this@OptionsAdapter,

                                position,
                                label
                            )
                        )
                    }
                }
            }

            else -> {
                val holder = holder as SuggestionItemHolder

                val suggestion = getItem(position) as ModelPlaylistSuggestion
                // Example: with selectedPosition 0, row 0 gets primary_color for its stroke, text
                // and icon, and every other row gets on_surface_dark.
                val isSelectedRow = position == selectedPosition

                val binding = holder.binding as ItemRowBinding

                binding.button.apply {

                    text = suggestion.sampleName
                    setOnClickListener(MultiClickListener(holder.adapter, holder, suggestion, 1))


                }

                (binding.button).apply {

                    // Each branch sets all three colors, so a recycled button never keeps the
                    // previous row's highlight.
                    if (!isSelectedRow) {

                        strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.on_surface_dark
                            )
                        )

                        setTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.on_surface_dark
                                )
                            )
                        )

                        iconTint =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.on_surface_dark
                                ))

                    } else {

                        strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.primary_color
                            )
                        )

                        setTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.primary_color
                                )
                            )
                        )

                        iconTint =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.primary_color
                                ))

                    }

                }

                Log.d(
                    "AdapterPlaylistSuggestion",
                    "Current selected position: ${holder.adapter.selectedPosition}",
                )
            }
        }



    }

    /**
     * Picks the layout from this.viewType, so every row in one adapter has the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {

            0 -> {
                val rowBinding = DataBindingUtil.inflate<CheckRowBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_playlist_dailogue_folder_list_view,
                    parent,
                    false
                )!!

                GridItemHolder(rowBinding)
            }

            else -> {
                // Suggestion rows are bound by hand from the inflated view instead of through
                // DataBindingUtil.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_suggestion, parent, false)
                // The row's button is required; a missing view is reported with its resource name
                val button = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.btn_suggestion) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_suggestion)
                    )
                // The cast requires item_playlist_suggestion to have a ConstraintLayout as its
                // root view.
                val suggestionBinding = ItemRowBinding(view as ConstraintLayout, button)

                SuggestionItemHolder(this@OptionsAdapter, suggestionBinding)
            }
        }

    }

}

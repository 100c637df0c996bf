/*
 * Shows the equalizer presets as plain text rows, colouring the selected one, and rebuilds every
 * row whenever the selection moves.
 */
package selection

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.MultiClickListener
import app.model.equalizer.EqualizerSamples

/**
 * Single-choice list of equalizer presets. A tap selects the row and reports
 * (position, sample) to [callback].
 */
class SelectionAdapter(
    private val items: List<EqualizerSamples>,
    @JvmField val callback: (Any?, Any?) -> Unit
) : RecyclerView.Adapter<SelectableItem>() {

    /**
     * Starts at 0, so the first preset is shown as selected until select is called.
     */
    @JvmField var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItem {
        val textView = TextView(parent.context)
        // 12 dp converted to pixels for this screen; the vertical padding is half of it.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        return SelectableItem(textView)
    }

    override fun onBindViewHolder(holder: SelectableItem, position: Int) {
        val sample = items[position]
        holder.textView.text = sample.sampleName
        // Only the selected row is blue; every other row is reset to gray, which a recycled row
        // needs.
        holder.textView.setTextColor(if (position == selectedPosition) Color.parseColor("#FF2196F3") else Color.GRAY)
        // A new listener is set on each bind, so a recycled row reports its current sample and
        // holder.
        holder.textView.setOnClickListener(MultiClickListener(this, holder, sample, 2))
    }

    override fun getItemCount(): Int = items.size

    /** Marks [position] selected without reporting it. */
    @SuppressLint("NotifyDataSetChanged")
    fun select(position: Int) {
        selectedPosition = position
        // Both the old and the new row change colour, so every row is rebound.
        notifyDataSetChanged()
    }
}

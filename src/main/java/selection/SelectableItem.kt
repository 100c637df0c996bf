package selection

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of a [SelectionAdapter]: one text. */
class SelectableItem(val textView: TextView) : RecyclerView.ViewHolder(textView)

/*
 * Shows LanguageItem rows from item_language, binding each item and the LanguageSelectionListener
 * into the layout and marking the selected one with a card background. Lists are diffed by the
 * type-2 callback, which matches items by code.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageItemRowBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem
import listeners.LanguageSelectionListener

class LanguageAdapter(val listener: LanguageSelectionListener) : ListAdapter<Any, RecyclerView.ViewHolder>(LANGUAGE_DIFF) {

    companion object {

        val LANGUAGE_DIFF = ItemDiffCallback<Any>(2)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as HeaderItemHolder

        val item = getItem(position) as LanguageItem
        val binding = holder.binding as LanguageItemRowBinding
        binding.languageItem = item

        binding.setListener(listener)
        // Both branches set a drawable, so a recycled card never keeps the previous item's
        // background. The look follows item.selected, and a row is rebound only when the submitted
        // item differs from the old one by equals.
        binding.card.background = if (item.selected) {
            ContextCompat.getDrawable(binding.root.context, R.drawable.selected_grid_bg)
        } else {
            ContextCompat.getDrawable(binding.root.context, R.drawable.bg_grid_unselected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_language, parent, false) as LanguageItemRowBinding
        return HeaderItemHolder(binding)
    }
}

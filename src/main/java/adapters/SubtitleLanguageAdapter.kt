/*
 * Shows LanguageItem rows from item_language_setting with the LanguageSelectionListener bound into
 * each row. The type-3 diff callback matches items by code and compares their contents with
 * equals.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageItemBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem
import listeners.LanguageSelectionListener

class SubtitleLanguageAdapter(val listener: LanguageSelectionListener) : ListAdapter<Any, RecyclerView.ViewHolder>(
    SUBTITLE_LANGUAGE_DIFF) {

    companion object {

        val SUBTITLE_LANGUAGE_DIFF = ItemDiffCallback<Any>(3)

    }

    /**
     * Only the item and the listener are set here, and no view is styled in code. Every element
     * must be a LanguageItem, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FooterItemHolder

        val item = getItem(position) as LanguageItem
        val binding = holder.binding as LanguageItemBinding
        binding.languageItem = item

        binding.setListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_language_setting, parent, false) as LanguageItemBinding
        return FooterItemHolder(binding)
    }
}

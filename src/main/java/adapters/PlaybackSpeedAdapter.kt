/*
 * Shows PlaybackSpeedItem rows as radio rows and checks the one at selectedIndex, which init
 * derives from the speed saved under playbackSpeedPlayer. mode picks the layout to inflate, and
 * onBindViewHolder then branches on the binding class it gets back. Each row's click goes to a
 * SpeedClickListener with a flag of 0 or 1, depending on that class.
 */
package adapters

import actions.ItemClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding
import app.ui.binding.RadioRowBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem
import app.di2.AppHelper

class PlaybackSpeedAdapter(val itemClick: ItemClickAction, val mode: Int) : ListAdapter<Any, RecyclerView.ViewHolder>(
    PLAYBACK_SPEED_DIFF
) {

    companion object {
        val PLAYBACK_SPEED_DIFF = ItemDiffCallback<Any>(4)
    }

    /**
     * This is compared with adapter positions, so it marks the right row only if the submitted
     * list puts each speed at the position init assumes.
     */
    var selectedIndex = 0

    init {

        val g = AppHelper().preferences().prefs
        val f = g.getFloat("playbackSpeedPlayer", 1f)

        // Matching uses exact float values. A stored 3f gives index 3, while 1f, an absent key, or
        // any value not listed, such as 1.5f, falls to index 0.
        selectedIndex = when(f) {

            2f -> {

                1

            }

            2.5f -> {

                2

            }

            3f -> {

                3

            }

            3.5f -> {

                4

            }

            4f -> {

                5

            }

            else -> {

                0

            }

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PlaylistItemHolder

        val item = getItem(position) as PlaybackSpeedItem
        val isSelected = position == selectedIndex

        val binding = holder.binding

        // A binding of neither class is left unbound, because this when has no else branch.
        when(binding) {

            is RadioRowBinding -> {

                val speedName = item.itemName

                binding.apply {

                    labelView.text = speedName
                    radioButton.isChecked = isSelected
                    rootLayout.setOnClickListener(SpeedClickListener(holder.adapter, holder, item, 0))

                }

            }

            is RadioItemBinding -> {

                val speedName = item.itemName

                binding.apply {

                    title.text = speedName
                    radioButton.isChecked = isSelected

                    root.setOnClickListener(SpeedClickListener(holder.adapter, holder, item, 1))

                }

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // mode 1 inflates item_playback and any other value inflates item_ratio. The result is
        // typed as ViewDataBinding for the holder.
        val binding = when (mode) {
            1 -> {
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.item_playback,
                    parent,
                    false
                )
            }

            else -> {
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.item_ratio,
                    parent,
                    false
                )
            }
        } as ViewDataBinding


        return PlaylistItemHolder(this, binding)
    }

}

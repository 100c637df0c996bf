/*
 * Shows a bottom sheet with four aspect-ratio choices in a horizontal list. Each choice reuses
 * PlaybackSpeedItem, with the ratio label in itemName and a float value in speed. setupViews
 * installs a show listener, rebuilds the list, and hands a copy of it to a PlaybackSpeedAdapter
 * that is wired to PlaybackSpeedHandler.
 */
package app.ui.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DefaultInitializer
import app.ui.binding.RecyclerListBinding
import adapters.PlaybackSpeedAdapter
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class AspectRatioDialog : BaseBottomSheetFragment<RecyclerListBinding>(
        R.layout.bottom_sheet_player_ratio
) {

    val items = ArrayList<PlaybackSpeedItem>()
    var adapter: PlaybackSpeedAdapter? = null
    val decoration = DefaultInitializer(13)
    val callback = PlaybackSpeedHandler(this, 1)

    override fun setupViews() {

        dialog?.setOnShowListener(app.callbacks.BottomSheetShowListener(2))



        // Cleared first, so calling setupViews again does not append a second set of four entries.
        items.clear()
        items.add(
            PlaybackSpeedItem().apply {
                // The speed field carries the float value sent on for each ratio: 1f for Default,
                // 2f for 1:1, 2.5f for 3:4 and 3f for 9:16.
                itemName = "Default"
                speed = 1f
            }
        )
        items.add(
            PlaybackSpeedItem().apply {
                itemName = "1:1"
                speed = 2f
            }
        )
        items.add(
            PlaybackSpeedItem().apply {
                itemName = "3:4"
                speed = 2.5f
            }
        )
        items.add(
            PlaybackSpeedItem().apply {
                itemName = "9:16"
                speed = 3f
            }
        )


        adapter = PlaybackSpeedAdapter(callback,2)


        binding.rvItems.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)
        binding.rvItems.adapter = adapter
        // Position 3 is the fourth and last entry, 9:16.
        binding.rvItems.scrollToPosition(3)
        // A new ArrayList copies items, so later changes to items do not alter the list the
        // adapter holds.
        adapter?.submitList(ArrayList<Any>(items))
    }

}

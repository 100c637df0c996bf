/*
 * Bottom sheet that lists six fixed playback speeds in a horizontal RecyclerView and sends each
 * tap to a PlaybackSpeedHandler of kind 0, which applies and saves the choice. setupViews rebuilds
 * the item list, then creates the adapter and binds it to the recycler, in that order.
 */
package app.ui.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BottomSheetShowListener
import app.ui.binding.RecyclerBinding
import adapters.PlaybackSpeedAdapter
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class PlaybackSpeedDialog : BaseBottomSheetFragment<RecyclerBinding>(R.layout.bottom_sheet_playbackspeed) {
    var speed: Float = 1.0f
    /**
     * Read from the player session when the dialog object is created, not when it is shown. The
     * handler later writes the picked index here and back to the session.
     */
    var speedIndex: Int = helper.playerSession().speedIndex
    var adapter: PlaybackSpeedAdapter? = null
    val itemClickListener: PlaybackSpeedHandler = PlaybackSpeedHandler(this, 0)
    val items = ArrayList<PlaybackSpeedItem>()

    override fun setupViews() {
        dialog?.setOnShowListener(BottomSheetShowListener(1))
        // Clearing first stops a repeated setupViews from adding the six items twice.
        items.clear()

        val item1 = PlaybackSpeedItem()
        item1.itemName = "Normal"
        item1.speed = 1.0f
        items.add(item1)

        val item2 = PlaybackSpeedItem()
        item2.itemName = "2.0x"
        item2.speed = 2.0f
        items.add(item2)

        val item3 = PlaybackSpeedItem()
        item3.itemName = "2.5x"
        item3.speed = 2.5f
        items.add(item3)

        val item4 = PlaybackSpeedItem()
        item4.itemName = "3.0x"
        item4.speed = 3.0f
        items.add(item4)

        val item5 = PlaybackSpeedItem()
        item5.itemName = "3.5x"
        item5.speed = 3.5f
        items.add(item5)

        val item6 = PlaybackSpeedItem()
        item6.itemName = "4.0x"
        item6.speed = 4.0f
        items.add(item6)
        adapter = PlaybackSpeedAdapter(itemClickListener, 1)

        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding.recyclerView.adapter = adapter

        // A new ArrayList copy is submitted, so later edits to items do not change the list the
        // adapter holds.
        adapter?.submitList(ArrayList<Any>(items))
    }
}

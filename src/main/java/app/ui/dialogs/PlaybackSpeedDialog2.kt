/*
 * Bottom sheet for picking one of six fixed playback rates, from Normal (1f) to 4.0x, in a
 * horizontal list. setupViews binds the two buttons to ButtonClickListener actions 0 and 1 and
 * installs a show listener. It then rebuilds speedItems and submits a copy to a
 * PlaybackSpeedAdapter driven by PlaybackSpeedHandler. The dialog keeps its own speed and
 * currentSpeedIndex fields next to the list.
 */
package app.ui.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PlaybackDrawableUpdater
import app.ui.binding.ListButtonsBinding
import adapters.PlaybackSpeedAdapter
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment

class PlaybackSpeedDialog2(
    val updatePlaybackDrawable: PlaybackDrawableUpdater
) : BaseBottomSheetFragment<ListButtonsBinding>(
    R.layout.bottom_setting_sheet_playbackspeed
) {

    val speedItems = ArrayList<PlaybackSpeedItem>()
    var adapter: PlaybackSpeedAdapter? = null
    val callback = PlaybackSpeedHandler(this,2)
    /**
     * Read once, when the dialog object is built, from helper.playerSession(). Later changes to
     * the session's speedIndex do not update this field.
     */
    var currentSpeedIndex = helper.playerSession().speedIndex
    /**
     * Starts at 1f, the same value as the Normal entry.
     */
    var speed = 1f

    override fun setupViews() {

        binding.firstButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.secondButton.setOnClickListener(ButtonClickListener(this, 1))


        dialog?.setOnShowListener(app.callbacks.BottomSheetShowListener(3))
        // Cleared so that a repeated setupViews call does not add the six rates twice.
        speedItems.clear()
        speedItems.add(
            PlaybackSpeedItem().apply {
                itemName = "Normal"
                // Inside apply, this is the new item and not the dialog. Both have a speed
                // property, and the explicit this makes it plain that the item's speed is the one
                // set.
                this.speed = 1f
            }
        )
        speedItems.add(
            PlaybackSpeedItem().apply {
                itemName = "2.0x"
                this.speed = 2f
            }
        )
        speedItems.add(
            PlaybackSpeedItem().apply {
                itemName = "2.5x"
                this.speed =2.5f
            }
        )
        speedItems.add(
            PlaybackSpeedItem().apply {
                itemName = "3.0x"
                this.speed = 3f
            }
        )
        speedItems.add(
            PlaybackSpeedItem().apply {
                itemName = "3.5x"
                this.speed = 3.5f
            }
        )
        speedItems.add(
            PlaybackSpeedItem().apply {
                itemName = "4.0x"
                this.speed = 4f
            }
        )

        adapter = PlaybackSpeedAdapter(callback,1)
        binding.list.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter
        // toList() passes a snapshot, so later edits to speedItems do not reach the adapter.
        adapter?.submitList(speedItems.toList())
    }

}

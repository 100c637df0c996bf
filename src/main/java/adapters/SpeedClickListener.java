/*
 * Handles a click on a playback speed row: moves the adapter's selected index to the clicked row,
 * refreshes the old and new rows, then calls the adapter's item-click callback with position, item
 * and speed. Every mode value runs the same steps.
 */
package adapters;

import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem;

public final class SpeedClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaybackSpeedAdapter adapter;
    public final PlaylistItemHolder holder;
    public final PlaybackSpeedItem item;

    public SpeedClickListener(PlaybackSpeedAdapter adapter, PlaylistItemHolder holder, PlaybackSpeedItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                int currentPos = holder.getBindingAdapterPosition();
                int previousPos = adapter.getSelectedIndex();
                adapter.setSelectedIndex(currentPos);
                // Only the two affected rows are redrawn, e.g. previous 2 and a click on 5 rebind
                // rows 2 and 5; clicking the row already selected notifies it twice.
                adapter.notifyItemChanged(previousPos);
                adapter.notifyItemChanged(currentPos);
                adapter.getItemClick().invoke(holder.getBindingAdapterPosition(), item, item.getSpeed());
                break;

            default:
                int currentItemIndex = holder.getBindingAdapterPosition();
                int previousIndex = adapter.getSelectedIndex();
                adapter.setSelectedIndex(currentItemIndex);
                adapter.notifyItemChanged(previousIndex);
                adapter.notifyItemChanged(currentItemIndex);
                adapter.getItemClick().invoke(holder.getBindingAdapterPosition(), item, item.getSpeed());
                break;
        }
    }
}

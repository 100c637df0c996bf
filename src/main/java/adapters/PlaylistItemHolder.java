package adapters;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

public final class PlaylistItemHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public final PlaybackSpeedAdapter adapter;
    /**
     * Keeps the speed adapter passed in alongside the binding, and its root becomes the item view.
     */
    public PlaylistItemHolder(PlaybackSpeedAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}

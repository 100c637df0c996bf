/*
 * Builds a RecyclerView view holder on a data-binding root view, also keeping the
 * PlaybackSpeedAdapter passed in alongside the binding.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class PlaylistItemHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public final PlaybackSpeedAdapter adapter;
    public PlaylistItemHolder(PlaybackSpeedAdapter adapter, ViewDataBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}

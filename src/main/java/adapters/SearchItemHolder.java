package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.VideoHistoryRowBinding;

/**
 * Holds a history-row binding, and its root becomes the item view.
 */
public final class SearchItemHolder extends RecyclerView.ViewHolder {
    public final VideoHistoryRowBinding binding;
    public SearchItemHolder(VideoHistoryRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

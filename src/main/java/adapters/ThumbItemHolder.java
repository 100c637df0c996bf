package adapters;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

/**
 * Holds an item binding, and its root becomes the item view.
 */
public final class ThumbItemHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public ThumbItemHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFolderBaseBinding;

/**
 * Holds a folder-base binding, and its root becomes the item view.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final ItemFolderBaseBinding binding;

    public ListItemHolder(ItemFolderBaseBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

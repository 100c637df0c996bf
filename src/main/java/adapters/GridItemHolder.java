package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemFolderRowsBinding;

/**
 * Holds a folder-rows binding, and its root becomes the item view.
 */
public final class GridItemHolder extends RecyclerView.ViewHolder {
    public final ItemFolderRowsBinding binding;

    public GridItemHolder(ItemFolderRowsBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

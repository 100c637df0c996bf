package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemListFolderBinding;

/**
 * Holds a list-folder binding, and its root becomes the item view.
 */
public final class TitleItemHolder extends RecyclerView.ViewHolder {

    public final ItemListFolderBinding binding;

    public TitleItemHolder(ItemListFolderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

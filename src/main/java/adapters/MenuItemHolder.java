package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.DialogDoubleButtonBinding;

/**
 * Holds a double-button binding, and its root becomes the item view.
 */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final DialogDoubleButtonBinding binding;

    public MenuItemHolder(DialogDoubleButtonBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

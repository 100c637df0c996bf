package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.SettingRowBinding;

/**
 * Holds a setting-row binding, and its root becomes the item view.
 */
public final class FooterItemHolder extends RecyclerView.ViewHolder {

    public final SettingRowBinding binding;
    public FooterItemHolder(SettingRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

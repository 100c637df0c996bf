package adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.LanguageItemBinding;

/**
 * Holds a language-item binding, and its root becomes the item view.
 */
public final class HeaderItemHolder extends RecyclerView.ViewHolder {

    public final LanguageItemBinding binding;
    public HeaderItemHolder(LanguageItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

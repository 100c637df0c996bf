package adapters;

import androidx.recyclerview.widget.RecyclerView;

import g0.f_2;

/**
 * Holds an item binding, and its root becomes the item view.
 */
public final class ThumbItemHolder extends RecyclerView.ViewHolder {

    public final f_2 binding;
    public ThumbItemHolder(f_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

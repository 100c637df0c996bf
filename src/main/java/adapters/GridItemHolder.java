/*
 * Adapts a data-binding object into a RecyclerView view holder whose item view is the binding's
 * root, with the binding kept for rebinding.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class GridItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public GridItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

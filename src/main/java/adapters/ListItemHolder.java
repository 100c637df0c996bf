/*
 * Holds a data-binding object inside a RecyclerView view holder, passing the binding's root up as
 * the item view for recycling.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ListItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}

/*
 * Makes a RecyclerView view holder from a data-binding object, with the binding's root as item
 * view and the binding public.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public MenuItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}

/*
 * Wraps a data-binding object as a RecyclerView view holder, with the binding's root as item view
 * and the binding public.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class SearchItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    public SearchItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}

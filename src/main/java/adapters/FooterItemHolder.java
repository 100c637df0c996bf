/*
 * Wraps a data-binding object as a RecyclerView view holder, using the binding's root view as the
 * item view and keeping the binding public.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class FooterItemHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public FooterItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

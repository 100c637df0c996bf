/*
 * Turns a data-binding object into a RecyclerView view holder built on the binding's root view,
 * exposing the binding as a final field.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class HeaderItemHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public HeaderItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

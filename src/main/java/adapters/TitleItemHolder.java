/*
 * Turns a data-binding object into a RecyclerView view holder on the binding's root view, exposing
 * the binding as a final field.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class TitleItemHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public TitleItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

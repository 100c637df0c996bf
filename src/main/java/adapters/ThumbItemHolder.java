/*
 * Adapts a data-binding object into a RecyclerView view holder whose item view is the binding's
 * root, keeping the binding reachable.
 */
package adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ThumbItemHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public ThumbItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

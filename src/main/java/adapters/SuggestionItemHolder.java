/*
 * Makes a RecyclerView view holder from an ItemRowBinding, keeping the binding and its
 * OptionsAdapter together.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.ItemRowBinding;

public final class SuggestionItemHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;
    public final OptionsAdapter adapter;

    public SuggestionItemHolder(OptionsAdapter adapter, ItemRowBinding binding) {
        // The root is cast to ConstraintLayout, so a binding whose root is another view type fails
        // here with ClassCastException.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

}

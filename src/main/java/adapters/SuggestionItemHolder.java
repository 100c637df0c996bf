package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import holder.ModelPlaylistSuggestionBinding;

public final class SuggestionItemHolder extends RecyclerView.ViewHolder {
    public final ModelPlaylistSuggestionBinding binding;
    public final OptionsAdapter adapter;

    public SuggestionItemHolder(OptionsAdapter adapter, ModelPlaylistSuggestionBinding binding) {
        // The root must be a ConstraintLayout, or construction throws ClassCastException. The
        // adapter passed in is kept beside the binding.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

}

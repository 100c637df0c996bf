/*
 * Holds the title, cover image, progress bar and list of a player screen layout as fixed fields
 * for subclasses. It declines every binding variable and every field change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPlayerBaseBinding
        extends ViewDataBinding {
    public final TextView title;
    public final ImageFilterView cover;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Passes 0 as the observed local field count to ViewDataBinding, so no observable field is
     * tracked and onFieldChange has nothing to report.
     */
    public FragmentPlayerBaseBinding(final DataBindingComponent component, final View view, final TextView title, final ImageFilterView cover, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(component, view, 0);
        this.title = title;
        this.cover = cover;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that this binding does not use variableId, whatever its value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

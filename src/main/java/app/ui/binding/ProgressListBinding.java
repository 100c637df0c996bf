/*
 * Base binding for a list layout with a Group, a ProgressBar and a RecyclerView held as final
 * fields; it accepts no variables and observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final Group contentGroup;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Arguments go group, progress bar, recycler view, which is how MediaListBindingImpl passes
     * its slots 6, 2 and 1.
     */
    public ProgressListBinding(DataBindingComponent _bindingComponent,
            View _root, Group contentGroup, ProgressBar progressBar,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

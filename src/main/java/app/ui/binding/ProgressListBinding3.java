/*
 * Holds a group, a progress bar and a list view that a subclass such as ProgressRecyclerBinding
 * passes in. It accepts no variables and observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding3 extends ViewDataBinding {
    public final Group contentGroup;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ProgressListBinding3(DataBindingComponent bindingComponent, View root, Group group, ProgressBar progressBar, RecyclerView recyclerView) {
        // The 0 local field count means no observable fields are registered, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        contentGroup = group;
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

/*
 * Holds the containers, list, progress bar and group of a list screen as final fields given by a
 * subclass constructor. It has no variables and observes no fields, so setVariable and
 * onFieldChange return false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoGroupListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * A ConstraintLayout Group, which shows or hides the views it references together.
     */
    @NonNull
    public final Group groupView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two FrameLayouts bind by position, the first to contentContainer and the second to
     * emptyContainer; swapping them still compiles.
     */
    public VideoGroupListBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, Group group, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.contentContainer = frameLayout;
        this.emptyContainer = frameLayout2;
        this.groupView = group;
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

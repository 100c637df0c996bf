/*
 * Base for a layout with a RecyclerView, an image, two frames, a progress bar and a constraint
 * Group, each assigned once by a subclass through the constructor. It binds no variables and
 * observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ImageFilterView imageView;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final ProgressBar progressBar;
    public final Group groupView;

    /**
     * Subclasses pass the two frames first, then the image, progress bar, list and group, an order
     * that differs from the field declarations. frameTop and frameBottom share a type, so swapping
     * them compiles.
     */
    public RecyclerBaseBinding(DataBindingComponent component, View view,
            FrameLayout frameTop, FrameLayout frameBottom,
            ImageFilterView imageView, ProgressBar progressBar,
            RecyclerView recyclerView, Group groupView) {
        super(component, view, 0);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.groupView = groupView;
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

/*
 * Stores the frame container and root layout that a binding subclass passes in. setVariable
 * rejects every id and onFieldChange reports no change, so any binding behaviour lives in the
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ConstraintLayout rootLayout;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        // The 0 means no observable local fields are registered for this layout.
        super(bindingComponent, root, 0);
        frameContainer = frameLayout;
        rootLayout = constraintLayout;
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

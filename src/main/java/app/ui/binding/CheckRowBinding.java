/*
 * Base binding for a row with a check box, a label and a divider; it keeps those views and the
 * root layout as final fields and takes no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCheckBox checkBox;
    public final View dividerView;
    public final TextView labelView;
    /**
     * The parameter order (rootLayout, checkBox, labelView, dividerView) differs from the field
     * order, so callers must pass views in this order.
     */
    public CheckRowBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout rootLayout, MaterialCheckBox checkBox, TextView labelView,
            View dividerView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.labelView = labelView;
        this.dividerView = dividerView;
    }

    /**
     * Returns false for every id; the row exposes views only, not variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

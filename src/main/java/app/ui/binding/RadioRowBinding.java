/*
 * Base binding for a row made of a root layout, a radio button and a label, with no variables and
 * no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialRadioButton radioButton;
    public final TextView labelView;
    /**
     * Views are stored exactly as passed; the arguments follow field order.
     */
    public RadioRowBinding(DataBindingComponent _bindingComponent,
            View _root, ConstraintLayout rootLayout,
            MaterialRadioButton radioButton, TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
        this.labelView = labelView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Any field change is ignored, so this base never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

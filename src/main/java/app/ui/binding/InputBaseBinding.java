/*
 * Base for a layout holding a text input, an icon and two buttons, each assigned once by a
 * subclass through the constructor. It binds no variables and tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputBaseBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;
    public final TextInputEditText inputField;
    public final ImageFilterView iconView;
    public final MaterialButton submitButton;

    /**
     * Subclasses must pass input, submit, icon and cancel in this order, which differs from the
     * field declaration order. Both buttons are MaterialButton, so swapping them compiles.
     */
    public InputBaseBinding(DataBindingComponent component, View view,
            TextInputEditText inputField, MaterialButton submitButton, ImageFilterView iconView,
            MaterialButton cancelButton) {
        super(component, view, 0);
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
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

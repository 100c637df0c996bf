/*
 * Base binding for a row with a ConstraintLayout, a MaterialRadioButton and a title TextView. It
 * only stores the views and observes nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioItemBinding extends ViewDataBinding {

    public final MaterialRadioButton radioButton;
    public final ConstraintLayout root;
    public final TextView title;

    public RadioItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
            MaterialRadioButton radioButton, TextView title) {
        super(bindingComponent, root, 0);
        // root takes root1, the ConstraintLayout argument, while the plain View root goes to the
        // superclass.
        this.root = root1;
        this.radioButton = radioButton;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

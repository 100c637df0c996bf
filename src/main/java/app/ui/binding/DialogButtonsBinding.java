package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a layout with a button, a title and a message. Callers pass root1, button, title,
 * message in that order, which differs from the field order.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout root;
    /** The same view as root: the clickable row. */
    public final ConstraintLayout container;
    public final TextView message;
    public final TextView title;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
            MaterialButton button, TextView title, TextView message) {
        super(bindingComponent, root, 0);
        this.root = root1;
        this.container = root1;
        this.button = button;
        this.title = title;
        this.message = message;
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

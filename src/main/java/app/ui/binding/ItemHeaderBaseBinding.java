package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingcore.BindingHolder;

/**
 * Base for header rows. The single container view is final and supplied by the subclass.
 */
public abstract class ItemHeaderBaseBinding
        extends BindingHolder {
    public final ConstraintLayout container;
    public ItemHeaderBaseBinding(final DataBindingComponent component, final View view, final ConstraintLayout container) {
        super(view, 0, component);
        this.container = container;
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

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes one ConstraintLayout container for subclasses, accepts no binding variables and observes
 * no fields.
 */
public abstract class ItemHeaderBaseBinding
        extends ViewDataBinding {
    public final ConstraintLayout container;
    /**
     * The 0 passed on tells ViewDataBinding there are no observable fields to track.
     */
    public ItemHeaderBaseBinding(final DataBindingComponent component, final View view, final ConstraintLayout container) {
        super(component, view, 0);
        this.container = container;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so any variable ID is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

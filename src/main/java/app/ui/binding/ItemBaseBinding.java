package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding
        extends ViewDataBinding {
    /**
     * Passes view, count and component on to ViewDataBinding, in its order (component, view, count).
     */
    public ItemBaseBinding(final View view, final int count, final Object component) {
        super(component, view, count);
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

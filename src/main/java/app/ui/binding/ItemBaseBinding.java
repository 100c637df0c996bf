package app.ui.binding;

import android.view.View;

import bindingcore.BindingHolder;

public abstract class ItemBaseBinding
        extends BindingHolder {
    /**
     * Passes view, count and component to BindingHolder unchanged.
     */
    public ItemBaseBinding(final View view, final int count, final Object component) {
        super(view, count, component);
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

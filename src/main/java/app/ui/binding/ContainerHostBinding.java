/*
 * Base binding exposing a single container ViewGroup, with no variables and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerHostBinding extends ViewDataBinding {
    public final ViewGroup container;
    public ContainerHostBinding(DataBindingComponent _bindingComponent,
            View _root, ViewGroup container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    /**
     * Any variable id is refused with false.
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

/*
 * Base binding exposing a root ConstraintLayout and a FragmentContainerView, with no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FragmentContainerView fragmentContainer;
    /**
     * Takes fragmentContainer before rootLayout, the reverse of the field declarations.
     */
    public FragmentHostBinding(DataBindingComponent _bindingComponent,
            View _root, FragmentContainerView fragmentContainer,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields, so this returns false for any change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

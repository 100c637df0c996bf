/*
 * Base binding for a list with two buttons. It stores the given RecyclerView and MaterialButtons
 * and observes no fields or variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListButtonsBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final RecyclerView list;
    public final MaterialButton secondButton;

    public ListButtonsBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton, RecyclerView list) {
        // Zero observable local fields, so there is nothing for onFieldChange to track.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

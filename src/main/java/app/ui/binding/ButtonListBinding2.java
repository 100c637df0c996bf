/*
 * Holds the two buttons, icon and list of a layout so that a binding subclass can pass them in
 * from its mapped view array. It adds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding2 extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final ImageFilterView iconView;
    public final MaterialButton secondButton;
    public final RecyclerView listView;

    public ButtonListBinding2(DataBindingComponent bindingComponent, View root, MaterialButton materialButton, ImageFilterView imageFilterView, MaterialButton materialButton2, RecyclerView recyclerView) {
        // The 0 is the count of observed local fields, which fits onFieldChange reporting no
        // change for any id.
        super(bindingComponent, root, 0);
        firstButton = materialButton;
        iconView = imageFilterView;
        secondButton = materialButton2;
        listView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false rejects every variable id, so this layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

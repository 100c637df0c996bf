/*
 * Holds three pairs of a ConstraintLayout and a Button from an inflated layout, each assigned once
 * by a subclass through the constructor. It binds no variables and observes no fields, so it only
 * exposes views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBaseBinding extends ViewDataBinding {

    public final ConstraintLayout firstLayout;
    public final Button firstButton;
    public final ConstraintLayout secondLayout;
    public final Button secondButton;
    public final ConstraintLayout thirdLayout;
    public final Button thirdButton;

    /**
     * Parameters come in layout-then-button pairs: first, second, then third. The types repeat, so
     * arguments passed in the wrong order still compile.
     */
    public ButtonRowBaseBinding(DataBindingComponent component, View view,
            ConstraintLayout firstLayout, Button firstButton,
            ConstraintLayout secondLayout, Button secondButton,
            ConstraintLayout thirdLayout, Button thirdButton) {
        super(component, view, 0);
        this.firstLayout = firstLayout;
        this.firstButton = firstButton;
        this.secondLayout = secondLayout;
        this.secondButton = secondButton;
        this.thirdLayout = thirdLayout;
        this.thirdButton = thirdButton;
    }

    /**
     * Returning false tells the data binding framework that no variable id is accepted here.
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

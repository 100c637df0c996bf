/*
 * Base binding for a layout with an ad FrameLayout, two MaterialButtons and a ConstraintLayout. It
 * stores the views it is given and observes nothing, so subclasses only manage their own dirty
 * flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base holding an ad slot, two buttons and a ConstraintLayout. The field root takes root1, not
 * the View passed to the superclass.
 */
public abstract class ActionBarBinding extends ViewDataBinding {

    public final FrameLayout adsPlaceHolder;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout root;

    public ActionBarBinding(DataBindingComponent bindingComponent, View root, FrameLayout adsPlaceHolder,
            MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout root1) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        this.adsPlaceHolder = adsPlaceHolder;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.root = root1;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so a layout variable set on this binding is not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

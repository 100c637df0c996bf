package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps the accept and cancel buttons of a selection dialog as final fields, accepting no binding
 * variables and observing no fields.
 */
public abstract class ItemSelectionBaseBinding
        extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final MaterialButton acceptButton;
    public final MaterialButton cancelButton;

    /**
     * The buttons are stored as given. The 0 passed on means ViewDataBinding tracks no observable
     * fields.
     */
    public ItemSelectionBaseBinding(final DataBindingComponent component, final View view, final MaterialButton acceptButton, final MaterialButton cancelButton) {
        super(component, view, 0);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every variable ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

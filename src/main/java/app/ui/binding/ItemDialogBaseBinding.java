/*
 * Keeps two buttons, a container and two text views of a dialog layout as final fields for
 * subclasses that supply them, with no variables and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemDialogBaseBinding
        extends ViewDataBinding {
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final ConstraintLayout dialogContainer;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * Each view is stored exactly as given, so a null argument stays null in its field. The 0
     * handed to ViewDataBinding means no observable fields are tracked.
     */
    public ItemDialogBaseBinding(final DataBindingComponent component, final View view, final MaterialButton positiveButton, final MaterialButton negativeButton, final ConstraintLayout dialogContainer, final TextView titleText, final TextView messageText) {
        super(component, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.dialogContainer = dialogContainer;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable ID is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is never a change to report.
        return false;
    }
}

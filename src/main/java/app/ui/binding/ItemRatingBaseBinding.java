package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.belberen.ratingbar.RotationRatingBar;

/**
 * Holds the accept and cancel buttons, a thumbnail and a rotation rating bar of a rating dialog as
 * final fields, with no variables and no observed fields.
 */
public abstract class ItemRatingBaseBinding
        extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final MaterialButton acceptButton;
    public final MaterialButton cancelButton;
    public final ImageFilterView thumbnail;
    public final RotationRatingBar ratingBar;

    /**
     * Each view is stored as passed, so a null argument leaves its field null. The 0 for
     * ViewDataBinding means no observable field is tracked.
     */
    public ItemRatingBaseBinding(final DataBindingComponent component, final View view, final MaterialButton acceptButton, final MaterialButton cancelButton, final ImageFilterView thumbnail, final RotationRatingBar ratingBar) {
        super(component, view, 0);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.thumbnail = thumbnail;
        this.ratingBar = ratingBar;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so every variable ID is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

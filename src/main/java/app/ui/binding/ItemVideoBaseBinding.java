package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds three LinearLayout rows, a close icon and a title button as final fields for subclasses,
 * with no binding variables and no observed fields.
 */
public abstract class ItemVideoBaseBinding
        extends ViewDataBinding {
    public final LinearLayout openRow;
    public final ImageFilterView closeIcon;
    public final LinearLayout deleteRow;
    public final MaterialButton titleButton;
    public final LinearLayout renameRow;
    /**
     * Fields are set in argument order. The 0 passed on tells ViewDataBinding that no observable
     * fields are tracked.
     */
    public ItemVideoBaseBinding(final DataBindingComponent component, final View view, final LinearLayout openRow, final ImageFilterView closeIcon, final LinearLayout deleteRow, final MaterialButton titleButton, final LinearLayout renameRow) {
        super(component, view, 0);
        this.openRow = openRow;
        this.closeIcon = closeIcon;
        this.deleteRow = deleteRow;
        this.titleButton = titleButton;
        this.renameRow = renameRow;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }
}

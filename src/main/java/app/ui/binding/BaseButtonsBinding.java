/*
 * Holds direct references to the five views of a two-button layout so callers reach them without
 * lookups, while subclasses supply those views and run the dirty-flag cycle. No bindable variables
 * or observed fields are declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonsBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton primaryButton;

    public final androidx.constraintlayout.utils.widget.ImageFilterView avatarView;

    public final com.google.android.material.button.MaterialButton secondaryButton;

    public final View dividerView;

    public final View footerView;

    public BaseButtonsBinding(DataBindingComponent component, View root, com.google.android.material.button.MaterialButton primary,
                                 androidx.constraintlayout.utils.widget.ImageFilterView icon, com.google.android.material.button.MaterialButton secondary,
                                 View divider, View footer) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has a
        // field to react to.
        super(component, root, 0);
        this.primaryButton = primary;
        this.avatarView = icon;
        this.secondaryButton = secondary;
        this.dividerView = divider;
        this.footerView = footer;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every setVariable call reports false as
        // unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

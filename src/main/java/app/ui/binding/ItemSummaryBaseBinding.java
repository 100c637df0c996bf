package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a summary container with a title text view and a value text view as final fields for
 * subclasses. It declines all binding variables and field changes.
 */
public abstract class ItemSummaryBaseBinding
        extends ViewDataBinding {
    public final ConstraintLayout summaryContainer;
    public final TextView summaryTitle;
    public final TextView summaryValue;

    /**
     * Stores the three views as passed. The 0 handed to ViewDataBinding means no observable fields
     * are tracked.
     */
    public ItemSummaryBaseBinding(final DataBindingComponent component, final View view,
                                  final ConstraintLayout summaryContainer,
                                  final TextView summaryTitle, final TextView summaryValue) {
        super(component, view, 0);
        this.summaryContainer = summaryContainer;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every variable ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }
}

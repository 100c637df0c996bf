/*
 * Base for two track-row bindings: it stores a container, title, details row, subtitle, icon and
 * status view as final references set once in the constructor. With no variables or observable
 * fields, both overrides report that nothing was handled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final TextView titleView;

    public final LinearLayout detailsLayout;

    public final TextView subtitleView;

    public final ImageFilterView iconView;

    public final TextView statusView;

    public BaseDetailBinding(DataBindingComponent component, View root, FrameLayout container, TextView titleView,
            LinearLayout detailsLayout, TextView subtitleView, ImageFilterView iconView, TextView statusView) {
        // Zero observable local fields; the subclasses track rebinds with their own dirty flag
        // instead.
        super(component, root, 0);
        this.container = container;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.statusView = statusView;
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds a thumbnail and five text rows for a subclass such as DetailInfoBinding, which maps the
 * views and passes them in. It takes no variables and observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowsBinding extends ViewDataBinding {
    public final ImageFilterView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView infoText;
    public final TextView footerText;

    /**
     * The TextViews are stored only by position, so a subclass must pass them in title, subtitle,
     * detail, info, footer order. Swapping two of them binds the wrong rows with no cast error,
     * since all five share one type.
     */
    public InfoRowsBinding(DataBindingComponent bindingComponent, View root, ImageFilterView imageFilterView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, 0);
        thumbnail = imageFilterView;
        titleText = textView;
        subtitleText = textView2;
        detailText = textView3;
        infoText = textView4;
        footerText = textView5;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

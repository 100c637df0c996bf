package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a list layout's widgets: six panels, three image views, an action button, a title and the
 * content layout. Each is assigned once.
 */
public abstract class LinearBaseBinding extends ViewDataBinding {

    public final LinearLayout panel1;
    public final ImageFilterView iconView;
    public final LinearLayout panel2;
    public final LinearLayout panel3;
    public final LinearLayout panel4;
    public final MaterialButton actionButton;
    public final LinearLayout panel5;
    public final LinearLayout panel6;
    public final ConstraintLayout contentLayout;
    public final ImageFilterView closeIconView;
    public final TextView titleView;
    public final ImageFilterView footerIconView;

    /**
     * Subclasses pass views in this parameter order. panel1 to panel6 and the three
     * ImageFilterViews are positional, so a swapped argument compiles and binds the wrong widget.
     */
    public LinearBaseBinding(DataBindingComponent component, View view,
            LinearLayout panel1, ImageFilterView iconView, LinearLayout panel2, LinearLayout panel3, LinearLayout panel4,
            MaterialButton actionButton, LinearLayout panel5, LinearLayout panel6, ConstraintLayout contentLayout,
            ImageFilterView closeIconView, TextView titleView, ImageFilterView footerIconView) {
        super(component, view, 0);
        this.panel1 = panel1;
        this.iconView = iconView;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.actionButton = actionButton;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.contentLayout = contentLayout;
        this.closeIconView = closeIconView;
        this.titleView = titleView;
        this.footerIconView = footerIconView;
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

/*
 * Base for a layout with two text views, a plain Button, a MaterialButton, a LinearLayout and a
 * ViewPager, each passed once by a subclass through the constructor. It binds no variables and
 * observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

public abstract class PagerBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final Button button;
    public final MaterialButton materialButton;
    public final TextView subtitleView;
    public final LinearLayout linearLayout;
    public final ViewPager viewPager;

    /**
     * Argument order must match this parameter list. Both text views share a type, so swapping
     * title and subtitle compiles but binds the wrong view.
     */
    public PagerBaseBinding(DataBindingComponent component, View view,
            TextView titleView, Button button, MaterialButton materialButton,
            TextView subtitleView, LinearLayout linearLayout, ViewPager viewPager) {
        super(component, view, 0);
        this.titleView = titleView;
        this.button = button;
        this.materialButton = materialButton;
        this.subtitleView = subtitleView;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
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

/*
 * Stores the views of a paged screen in final fields for a binding subclass. PlayerPanelBinding
 * extends it and passes each view from its mapped slot array. Both overrides leave binding work to
 * the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a layout with a pager, a title, an ad slot, a button bar with two buttons, and a
 * content group. It holds references only, and subclasses do the binding.
 */
public abstract class PagerControlsBinding extends ViewDataBinding {
    public final FrameLayout adsPlaceHolder;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final TextView titleText;
    public final LinearLayout buttonBar;
    public final Group contentGroup;
    public final ViewPager2 pager;

    /**
     * The two MaterialButtons are told apart only by position. The first becomes positiveButton
     * and the second negativeButton, so a subclass that swaps them gets no error.
     */
    public PagerControlsBinding(DataBindingComponent bindingComponent, View root, FrameLayout adsPlaceHolder, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, LinearLayout linearLayout, Group group, ViewPager2 viewPager2) {
        super(bindingComponent, root, 0);
        this.adsPlaceHolder = adsPlaceHolder;
        positiveButton = materialButton;
        negativeButton = materialButton2;
        titleText = textView;
        buttonBar = linearLayout;
        contentGroup = group;
        pager = viewPager2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, which fits the 0 local field count passed to
        // ViewDataBinding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds the title, subtitle, icon and two button views of a dialog layout as public fields for
 * subclasses and callers. It declares no binding variables and observes no fields, so setVariable
 * returns false for every id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogActionsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final ImageFilterView iconImage;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;


    public DialogActionsBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, ImageFilterView imageFilterView, TextView textView, TextView textView2) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.iconImage = imageFilterView;
        this.titleText = textView;
        this.subtitleText = textView2;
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

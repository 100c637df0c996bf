/*
 * Base binding holding a banner FrameLayout, an ImageFilterView and a ConstraintLayout. It stores
 * the views it is given and accepts no variables or observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFilterBinding extends ViewDataBinding {

    public final FrameLayout adsBannerPlaceHolder;
    public final ImageFilterView image;
    public final ConstraintLayout root;

    public ImageFilterBinding(DataBindingComponent bindingComponent, View root, FrameLayout adsBannerPlaceHolder,
            ImageFilterView image, ConstraintLayout root1) {
        super(bindingComponent, root, 0);
        this.adsBannerPlaceHolder = adsBannerPlaceHolder;
        this.image = image;
        // The root field receives root1, not the View passed to the superclass, so the two can
        // differ.
        this.root = root1;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting a variable has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

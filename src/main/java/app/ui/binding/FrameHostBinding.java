/*
 * Base binding for a layout with a banner FrameLayout, an ImageFilterView and a root
 * ConstraintLayout. ThumbnailFrameBindingImpl sets the image during its pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBinding extends ViewDataBinding {
    public final FrameLayout adsBannerPlaceHolder;
    public final ImageFilterView imageView;
    public final ConstraintLayout rootLayout;
    /**
     * Arguments go in field order: banner frame, image, then root layout.
     */
    public FrameHostBinding(DataBindingComponent _bindingComponent,
            View _root, FrameLayout adsBannerPlaceHolder, ImageFilterView imageView,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.adsBannerPlaceHolder = adsBannerPlaceHolder;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    /**
     * No variables are accepted; every id gets false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

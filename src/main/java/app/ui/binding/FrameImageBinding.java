package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

/**
 * Base exposing the FrameLayout and the cover image; dirty flags live in subclasses.
 */
public abstract class FrameImageBinding extends g0.f_2 {

   public final FrameLayout fl;
   public final ImageFilterView ifvCover;
   /** The same view as ifvCover. */
   public final ImageFilterView image;


   public FrameImageBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl, ImageFilterView ifvCover) {
      super(root, 0, bindingComponent);
      this.fl = fl;
      this.ifvCover = ifvCover;
      this.image = ifvCover;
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

/*
 * Abstract base holding a FrameLayout and an ImageFilterView cover; FrameImageContentBinding
 * receives both as constructor arguments and passes them up unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {

   public final FrameLayout fl;
   public final ImageFilterView ifvCover;


   public FrameImageBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl, ImageFilterView ifvCover) {
      // Zero observable local fields are registered, so onFieldChange has nothing to react to.
      super(bindingComponent, root, 0);
      this.fl = fl;
      this.ifvCover = ifvCover;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Base holding only the FrameLayout fl; dirty flags live in subclasses.
 */
public abstract class FrameBinding extends g0.f_2 {

   public final FrameLayout fl;


   public FrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl) {
      super(root, 0, bindingComponent);
      this.fl = fl;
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

/*
 * Abstract base holding one FrameLayout, shared by FrameContentBinding and FrameProgressBinding,
 * which each supply the dirty-flag methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

   public final FrameLayout fl;


   public FrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl) {
      // Zero observable local fields, so onFieldChange never receives a registered field.
      super(bindingComponent, root, 0);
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

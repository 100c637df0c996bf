/*
 * Abstract base that holds two Material buttons for its subclasses, which must supply
 * executeBindings, hasPendingBindings and invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

   public final MaterialButton mtbCancel;
   public final MaterialButton mtbOk;


   public DualButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton mtbCancel, MaterialButton mtbOk) {
      // With 0 observable local fields, nothing is registered for onFieldChange to handle.
      super(bindingComponent, root, 0);
      this.mtbCancel = mtbCancel;
      this.mtbOk = mtbOk;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call reports that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

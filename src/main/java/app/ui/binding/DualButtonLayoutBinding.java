/*
 * Abstract base holding two Material buttons and a ConstraintLayout; ButtonLayoutContentBinding
 * passes all three straight through, and subclasses supply the dirty-flag methods that
 * ViewDataBinding leaves abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonLayoutBinding extends ViewDataBinding {

   public final MaterialButton mtbCancel;
   public final MaterialButton mtbOk;
   public final ConstraintLayout pl;


   public DualButtonLayoutBinding(DataBindingComponent bindingComponent, View root, MaterialButton mtbCancel, MaterialButton mtbOk, ConstraintLayout pl) {
      // Zero observable local fields are reserved, so no field change ever reaches onFieldChange.
      super(bindingComponent, root, 0);
      this.mtbCancel = mtbCancel;
      this.mtbOk = mtbOk;
      this.pl = pl;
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

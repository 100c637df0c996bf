/*
 * Abstract base holding two Material cards; DualCardContentBinding fills them from slots 2 and 1
 * of its mapped views in that order, so mcvCard1 is card_privacy_2.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DualCardBinding extends ViewDataBinding {

   public final MaterialCardView mcvCard1;
   public final MaterialCardView mcvCard2;


   public DualCardBinding(DataBindingComponent bindingComponent, View root, MaterialCardView mcvCard1, MaterialCardView mcvCard2) {
      // No observable local fields are reserved, leaving onFieldChange with nothing to handle.
      super(bindingComponent, root, 0);
      this.mcvCard1 = mcvCard1;
      this.mcvCard2 = mcvCard2;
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

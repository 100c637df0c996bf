/*
 * Abstract base holding one RecyclerView as rvItems; RecyclerCardListBinding supplies it from slot
 * 3 (rv_sheet_list) and implements the dirty-flag methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

   public final RecyclerView rvItems;


   public RecyclerListBinding(DataBindingComponent bindingComponent, View root, RecyclerView rvItems) {
      // Zero observable local fields, so onFieldChange receives none.
      super(bindingComponent, root, 0);
      this.rvItems = rvItems;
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

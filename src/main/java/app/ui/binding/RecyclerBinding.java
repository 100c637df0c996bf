/*
 * Abstract base holding one RecyclerView; RecyclerCardBinding supplies it from slot 3
 * (rv_sheet_list) and implements the dirty-flag methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

   public final RecyclerView recyclerView;


   public RecyclerBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
      // Zero observable local fields, so onFieldChange receives none.
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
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

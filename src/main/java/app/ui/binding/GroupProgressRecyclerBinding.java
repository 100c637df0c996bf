/*
 * Abstract base holding a Group, a ProgressBar and a RecyclerView; GroupProgressListBinding fills
 * them from slots 6, 2 and 1 and supplies the dirty-flag methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupProgressRecyclerBinding extends ViewDataBinding {

   public final Group group;
   public final ProgressBar pb;
   public final RecyclerView rvItems;


   public GroupProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Group group, ProgressBar pb, RecyclerView rvItems) {
      // With 0 observable local fields, onFieldChange is never given a field, and it returns
      // false.
      super(bindingComponent, root, 0);
      this.group = group;
      this.pb = pb;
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

package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views come in as arguments, and the constructor calls neither mapBindings nor invalidateAll, so
 * mDirtyFlags starts at 0 and hasPendingBindings reports clean until invalidateAll runs.
 */
public final class ToolbarBinding extends ViewDataBinding {

   public long mDirtyFlags;
   public final MaterialToolbar toolbar;


   public ToolbarBinding(DataBindingComponent bindingComponent, View root, MaterialToolbar toolbar) {
      super(bindingComponent, root, 0);
      this.toolbar = toolbar;
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   // Reports whether any flag is still dirty
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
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

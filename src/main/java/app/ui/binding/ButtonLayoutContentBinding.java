package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ButtonLayoutContentBinding extends DualButtonLayoutBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Nine ids map to slots 1 to 9, but the constructor below takes its views as arguments
      // rather than reading an array.
      viewIds.put(R.id.nsv_policy_1, 1);
      sViewsWithIds.put(R.id.tv_policy_2, 2);
      sViewsWithIds.put(R.id.tv_policy_3, 3);
      sViewsWithIds.put(R.id.tv_policy_4, 4);
      sViewsWithIds.put(R.id.btn_policy_mtb_ok, 5);
      sViewsWithIds.put(R.id.tv_policy_6, 6);
      sViewsWithIds.put(R.id.tv_policy_7, 7);
      sViewsWithIds.put(R.id.ll_policy_8, 8);
      sViewsWithIds.put(R.id.iv_cover, 9);
   }

   /**
    * No flag setup and no invalidateAll call here, so mDirtyFlags starts at 0 and
    * hasPendingBindings reports clean until invalidateAll runs.
    */
   public ButtonLayoutContentBinding(DataBindingComponent bindingComponent, View root, MaterialButton mtbCancel, MaterialButton mtbOk, ConstraintLayout pl) {
      super(bindingComponent, root, mtbCancel, mtbOk, pl);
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
         // Any non-zero value counts as dirty.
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
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutContentBinding extends DualButtonLayoutBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Nine ids map to slots 1 to 9, but the constructor below takes its views as arguments
      // rather than reading an array.
      viewIds.put(2131362904, 1);
      sViewsWithIds.put(2131363063, 2);
      sViewsWithIds.put(2131363064, 3);
      sViewsWithIds.put(2131363020, 4);
      sViewsWithIds.put(2131362097, 5);
      sViewsWithIds.put(2131363056, 6);
      sViewsWithIds.put(2131363024, 7);
      sViewsWithIds.put(2131362426, 8);
      sViewsWithIds.put(2131361968, 9);
   }

   /**
    * No flag setup and no E call here, so mDirtyFlags starts at 0 and D reports clean until E
    * runs.
    */
   public ButtonLayoutContentBinding(g0.b_2 bindingComponent, View root, MaterialButton mtbCancel, MaterialButton mtbOk, ConstraintLayout pl) {
      super(bindingComponent, root, mtbCancel, mtbOk, pl);
   }

   // Clears the dirty flags
   @Override
   public final void A() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   // Reports whether any flag is still dirty
   @Override
   public final boolean D() {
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
   public final void E() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.H();
   }
}

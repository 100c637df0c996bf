package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class FrameContentBinding extends FrameBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // One id at slot 1; slot 0 is reserved for the root.
      viewIds.put(R.id.fl_ad_banner_fl, 1);
   }

   /**
    * No -1L and no invalidateAll call here, so the flags start at 0 and hasPendingBindings reports
    * clean until invalidateAll runs.
    */
   public FrameContentBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl) {
      super(bindingComponent, root, fl);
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
}

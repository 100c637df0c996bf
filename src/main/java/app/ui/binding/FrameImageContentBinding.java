package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class FrameImageContentBinding extends FrameImageBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.iv_cover, 1);
      sViewsWithIds.put(R.id.lottie_loader, 2);
      sViewsWithIds.put(R.id.fl_full_native, 3);
   }

   /**
    * This constructor neither sets mDirtyFlags nor calls invalidateAll, so the flags start at 0 and
    * hasPendingBindings reports clean until invalidateAll runs.
    */
   public FrameImageContentBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl, ImageFilterView ifvCover) {
      super(bindingComponent, root, fl, ifvCover);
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

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class DualCardContentBinding extends DualCardBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Slots 1 to 4 plus the root at slot 0 give the array size 5 used below.
      viewIds.put(R.id.card_privacy_1, 1);
      sViewsWithIds.put(R.id.card_privacy_2, 2);
      sViewsWithIds.put(R.id.tv_privacy_3, 3);
      sViewsWithIds.put(R.id.tv_privacy_4, 4);
   }

   public DualCardContentBinding(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private DualCardContentBinding(View root, Object[] views) {
      // Slot 2 becomes mcvCard1 and slot 1 becomes mcvCard2, because the base takes the cards in
      // argument order, the reverse of their slot order.
      super(null, root, (MaterialCardView)views[2], (MaterialCardView)views[1]);
      TextView firstText = (TextView)views[3];
      TextView secondText = (TextView)views[4];
      // invalidateAll below replaces -1L with 1L before the constructor returns.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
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

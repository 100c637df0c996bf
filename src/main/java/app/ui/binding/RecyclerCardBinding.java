package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class RecyclerCardBinding extends RecyclerBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Slot 0 is the root card and these ids fill slots 1 to 3, so the size passed to mapBindings
      // is 4.
      viewIds.put(R.id.cl_dialog_container, 1);
      sViewsWithIds.put(R.id.tv_sheet_header, 2);
      sViewsWithIds.put(R.id.rv_sheet_list, 3);
   }

   public RecyclerCardBinding(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private RecyclerCardBinding(View root, Object[] views) {
      super(null, root, (RecyclerView)views[3]);
      ConstraintLayout header = (ConstraintLayout)views[1];
      TextView title = (TextView)views[2];
      // -1L is replaced with 1L when invalidateAll runs at the end of the constructor.
      this.mDirtyFlags = -1L;
      // The root here is a MaterialCardView; any other root type makes this cast throw.
      MaterialCardView rootCard = (MaterialCardView)views[0];
      rootCard.setTag(null);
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

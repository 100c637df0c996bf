package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class RecyclerCardListBinding extends RecyclerListBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Same ids and slots as RecyclerCardBinding: root card at 0, ids at 1 to 3, array size 4.
      viewIds.put(R.id.cl_dialog_container, 1);
      sViewsWithIds.put(R.id.tv_sheet_header, 2);
      sViewsWithIds.put(R.id.rv_sheet_list, 3);
   }

   public RecyclerCardListBinding(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private RecyclerCardListBinding(View root, Object[] views) {
      super(null, root, (RecyclerView)views[3]);
      ConstraintLayout header = (ConstraintLayout)views[1];
      TextView title = (TextView)views[2];
      // invalidateAll below replaces -1L with 1L before the constructor returns.
      this.mDirtyFlags = -1L;
      // The root must be a MaterialCardView, or this cast throws.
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

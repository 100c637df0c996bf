/*
 * Binds a list layout: a root ConstraintLayout with a RecyclerView, a ProgressBar, an empty-state
 * image, two texts and a Group, of which the Group, ProgressBar and RecyclerView go to
 * GroupProgressRecyclerBinding. Construction maps seven slots, tags the root and marks the binding
 * dirty; after that the three dirty-flag methods share mDirtyFlags under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class GroupProgressListBinding extends GroupProgressRecyclerBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.rv_list, 1);
      sViewsWithIds.put(R.id.pb_list, 2);
      sViewsWithIds.put(R.id.iv_empty, 3);
      sViewsWithIds.put(R.id.tv_empty_title, 4);
      sViewsWithIds.put(R.id.tv_empty_message, 5);
      sViewsWithIds.put(R.id.group_empty, 6);
   }

   public GroupProgressListBinding(View root) {
      // Seven slots cover the root at 0 and the six ids at 1 to 6.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
   }

   private GroupProgressListBinding(View root, Object[] views) {
      // The superclass takes Group, ProgressBar, RecyclerView in that order, so the slots go 6, 2,
      // 1; passing them in id order would fail the casts.
      super(null, root, (Group)views[6], (ProgressBar)views[2], (RecyclerView)views[1]);
      ImageFilterView image = (ImageFilterView)views[3];
      TextView firstText = (TextView)views[5];
      TextView secondText = (TextView)views[4];
      // invalidateAll below replaces -1L with 1L.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      rootLayout.setTag(null);
      this.setRootTag(root);
      // After this call mDirtyFlags is 1, so hasPendingBindings returns true until executeBindings
      // runs.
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
      // Reached only when mDirtyFlags was non-zero; the read happens under the lock and the return
      // after it.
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

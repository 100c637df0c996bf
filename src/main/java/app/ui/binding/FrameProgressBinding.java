/*
 * Binds a layout whose root ConstraintLayout holds four text views, a progress bar and a
 * FrameLayout; only the FrameLayout at slot 2 (fl_ad_container) is kept, as FrameBinding.fl. The
 * constructor maps seven slots, casts each, tags the root and calls invalidateAll, so a new
 * instance reports pending bindings until executeBindings clears mDirtyFlags to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class FrameProgressBinding extends FrameBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.tv_rating_1, 1);
      sViewsWithIds.put(R.id.fl_ad_container, 2);
      sViewsWithIds.put(R.id.tv_rating_3, 3);
      sViewsWithIds.put(R.id.tv_rating_4, 4);
      sViewsWithIds.put(R.id.tv_rating_5, 5);
      sViewsWithIds.put(R.id.pb_rating_6, 6);
   }

   public FrameProgressBinding(View root) {
      // The root in slot 0 plus ids 1 to 6 make seven slots.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
   }

   private FrameProgressBinding(View root, Object[] views) {
      super(null, root, (FrameLayout)views[2]);
      // These casts check each view's type at construction; a layout change that alters one of
      // these types makes the constructor throw ClassCastException.
      TextView firstText = (TextView)views[1];
      TextView secondText = (TextView)views[4];
      ProgressBar progress = (ProgressBar)views[6];
      TextView thirdText = (TextView)views[3];
      TextView fourthText = (TextView)views[5];
      // invalidateAll below replaces -1L with 1L.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      rootLayout.setTag(null);
      // setRootTag stores this binding on the root view, whose own tag was cleared on the line
      // above.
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
      // requestRebind runs outside the synchronized block, so the lock is not held while the
      // rebind is scheduled.
      this.requestRebind();
   }
}

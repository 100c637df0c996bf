package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Binding over an 18-slot view array: slot 0 is the root layout and slots 1 to 17 come from
 * sViewsWithIds.
 */
public final class LottieScrollBinding extends BaseProfileBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Slots 1 to 17 are each used once; the highest must stay below the 18 passed to mapBindings.
      viewIds.put(R.id.iv_premium_avatar, 1);
      sViewsWithIds.put(R.id.iv_cover, 2);
      sViewsWithIds.put(R.id.sv_premium_3, 3);
      sViewsWithIds.put(R.id.ll_premium_4, 4);
      sViewsWithIds.put(R.id.cl_premium_5, 5);
      sViewsWithIds.put(R.id.ll_premium_tags, 6);
      sViewsWithIds.put(R.id.tv_premium_rating, 7);
      sViewsWithIds.put(R.id.ll_premium_footer, 8);
      sViewsWithIds.put(R.id.tv_premium_subtitle, 9);
      sViewsWithIds.put(R.id.card_premium_10, 10);
      sViewsWithIds.put(R.id.ll_premium_actions, 11);
      sViewsWithIds.put(R.id.tv_premium_subtitle_12, 12);
      sViewsWithIds.put(R.id.lottie_premium_animation, 13);
      sViewsWithIds.put(R.id.tv_premium_title, 14);
      sViewsWithIds.put(R.id.tv_manage_subscription, 15);
      sViewsWithIds.put(R.id.tv_privacy, 16);
      sViewsWithIds.put(R.id.tv_terms, 17);
   }

   public LottieScrollBinding(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
   }

   private LottieScrollBinding(View root, Object[] views) {
      // The TextViews reach the base constructor in slot order 15, 12, 17, 16, 7, 9; argument
      // position, not slot number, decides which base field each fills.
      super(null, root, (ImageFilterView)views[1], (MaterialTextView)views[14], (ImageFilterView)views[2], (LinearLayout)views[11], (LottieAnimationView)views[13], (LinearLayout)views[6], (LinearLayout)views[8], (TextView)views[15], (TextView)views[12], (TextView)views[17], (TextView)views[16], (TextView)views[7], (TextView)views[9]);
      LinearLayout thirdRow = (LinearLayout)views[4];
      ConstraintLayout constraint = (ConstraintLayout)views[5];
      MaterialCardView card = (MaterialCardView)views[10];
      ScrollView scroll = (ScrollView)views[3];
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      // -1L sets all 64 bits, but invalidateAll below replaces it with 1L before the constructor
      // returns.
      this.mDirtyFlags = -1L;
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
         // Any non-zero value counts as dirty, so both -1L and 1L do.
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
      // requestRebind is called after the lock is released.
      this.requestRebind();
   }
}

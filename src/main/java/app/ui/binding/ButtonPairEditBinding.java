/*
 * Binds a layout whose root ConstraintLayout holds a header, a title, an image, a text input and
 * two Material buttons, found by id through mapBindings and handed to DualButtonBinding as its two
 * buttons. The public constructor maps the view tree, and the private one casts each slot, tags
 * the root with this binding and marks it dirty. Dirty state lives in mDirtyFlags under the object
 * lock: invalidateAll sets 1 and asks for a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports any non-zero value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ButtonPairEditBinding extends DualButtonBinding {

   // View ids mapped to their index in the bound views array
   public static final SparseIntArray sViewsWithIds;
   /**
    * Read and written inside a synchronized block in every method here; 0 means no binding is
    * pending.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.cl_dialog_container, 1);
      sViewsWithIds.put(R.id.tv_sheet_title, 2);
      sViewsWithIds.put(R.id.iv_sheet_icon, 3);
      sViewsWithIds.put(R.id.et_input, 4);
      sViewsWithIds.put(R.id.btn_primary, 5);
      sViewsWithIds.put(R.id.btn_secondary, 6);
   }

   public ButtonPairEditBinding(View root) {
      // Seven slots: slot 0 is the root and the six ids in sViewsWithIds fill slots 1 to 6, so
      // adding an id at slot 7 would also need this count raised.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
   }

   private ButtonPairEditBinding(View root, Object[] views) {
      // Slot 5 (btn_primary) becomes mtbCancel and slot 6 (btn_secondary) becomes mtbOk; a view of
      // another type fails its cast with ClassCastException.
      super(null, root, (MaterialButton)views[5], (MaterialButton)views[6]);
      TextInputEditText input = (TextInputEditText)views[4];
      ImageFilterView image = (ImageFilterView)views[3];
      ConstraintLayout header = (ConstraintLayout)views[1];
      TextView title = (TextView)views[2];
      // invalidateAll below replaces -1L with 1L.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      // The root's own tag is cleared so setRootTag can store this binding on the root view;
      // invalidateAll then sets the flags to 1 and requests the first rebind.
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

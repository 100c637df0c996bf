/*
 * Binds any of several layouts that consist of only a root view, choosing the root view's type
 * from the int given at construction and keeping that int as layoutId. The constructor maps just
 * slot 0, clears the root's tag, tags the root with this binding and calls invalidateAll.
 * executeBindings, hasPendingBindings and invalidateAll each switch on layoutId into one of four
 * private helpers or a default block; every path reads or writes the same mDirtyFlags under the
 * object lock, so each branch has the same effect.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// One binding class shared by several single-root layouts, told apart by layoutId
public final class MultiLayoutBinding extends ViewDataBinding {

   /**
    * Set once from type; picks the branch that executeBindings, hasPendingBindings and
    * invalidateAll take.
    */
   public final int layoutId;
   /**
    * 0 means clean and 1 means a rebind is pending; every method here touches it inside a
    * synchronized block.
    */
   public long mDirtyFlags;

   public MultiLayoutBinding(View root, int type) {
      super(null, root, 0);
      layoutId = type;
      // One slot and no id table: views[0] is the root and nothing else is looked up.
      Object[] views = mapBindings(null, root, 1, null, null);
      // -1L sets all bits; invalidateAll at the end of the constructor replaces it with 1L.
      this.mDirtyFlags = -1L;
      // The root view type depends on the layout
      switch(type) {
      // Types 1, 2 and any value outside 1 to 4 expect a ConstraintLayout root, types 3 and 4 a
      // LinearLayout; a LinearLayout root passed with type 2, for example, throws
      // ClassCastException here.
      case 1: {
         ConstraintLayout rootLayout = (ConstraintLayout)views[0];
         rootLayout.setTag(null);
         break;
      }
      case 2: {
         ConstraintLayout rootLayout = (ConstraintLayout)views[0];
         rootLayout.setTag(null);
         break;
      }
      case 3: {
         LinearLayout rootLayout = (LinearLayout)views[0];
         rootLayout.setTag(null);
         break;
      }
      case 4: {
         LinearLayout rootLayout = (LinearLayout)views[0];
         rootLayout.setTag(null);
         break;
      }
      default: {
         ConstraintLayout rootLayout = (ConstraintLayout)views[0];
         rootLayout.setTag(null);
      }
      }
      // setRootTag stores this binding on the root, and invalidateAll then replaces -1L with 1L
      // through whichever branch layoutId selects.
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * The four clear helpers have identical bodies, each setting mDirtyFlags to 0 under the lock.
    */
   private final void clearDirtyOne() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   private final void clearDirtyThree() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   private final void clearDirtyTwo() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   private final void clearDirtyFour() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   /**
    * The four has helpers read mDirtyFlags under the lock and return true for any non-zero value,
    * such as 1 after invalidateAll.
    */
   private final boolean hasDirtyOne() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   private final boolean hasDirtyThree() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   private final boolean hasDirtyTwo() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   private final boolean hasDirtyFour() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * The four mark helpers set 1 under the lock and call requestRebind after releasing it.
    */
   private final void markDirtyOne() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   private final void markDirtyThree() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   private final void markDirtyTwo() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   private final void markDirtyFour() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      // Values 0 to 3 pick a helper and anything else the inline block; layoutId 1 runs
      // clearDirtyTwo, and type 4, valid in the constructor, lands in default here.
      switch(this.layoutId) {
      case 0:
         this.clearDirtyOne();
         break;
      case 1:
         this.clearDirtyTwo();
         break;
      case 2:
         this.clearDirtyThree();
         break;
      case 3:
         this.clearDirtyFour();
         break;
      default:
         synchronized(this) {
            this.mDirtyFlags = 0L;
         }
      }
   }

   // Reports whether any flag is still dirty
   @Override
   public final boolean hasPendingBindings() {
      boolean dirty;
      // For example, layoutId 2 calls hasDirtyThree, while a layoutId of 4 or more, or a negative
      // one, reads the flags inline with the same result.
      switch(this.layoutId) {
      case 0:
         dirty = this.hasDirtyOne();
         break;
      case 1:
         dirty = this.hasDirtyTwo();
         break;
      case 2:
         dirty = this.hasDirtyThree();
         break;
      case 3:
         dirty = this.hasDirtyFour();
         break;
      default:
         synchronized(this) {
            dirty = this.mDirtyFlags != 0L;
         }
      }
      return dirty;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void invalidateAll() {
      // Every branch sets 1 and requests a rebind.
      switch(this.layoutId) {
      case 0:
         this.markDirtyOne();
         break;
      case 1:
         this.markDirtyTwo();
         break;
      case 2:
         this.markDirtyThree();
         break;
      case 3:
         this.markDirtyFour();
         break;
      default:
         synchronized(this) {
            this.mDirtyFlags = 1L;
         }
         // requestRebind runs after the lock is released, as in the helpers.
         this.requestRebind();
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

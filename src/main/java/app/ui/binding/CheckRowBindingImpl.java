package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Has no bound expressions, so executeBindings only clears flag 0x1.
 */
public final class CheckRowBindingImpl extends CheckRowBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363168, 1);
        sViewsWithIds.put(2131362368, 2);
        sViewsWithIds.put(2131363161, 3);
        sViewsWithIds.put(2131362927, 4);
    }

    /**
     * Does not call invalidateAll, so the row reports no pending bindings until invalidateAll is
     * called.
     */
    public CheckRowBindingImpl(bindingcore.BindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            MaterialCheckBox checkBox, TextView labelView, View dividerView) {
        super(bindingComponent, root, rootLayout, checkBox, labelView, dividerView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags;
}

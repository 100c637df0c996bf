/*
 * Concrete check-row binding that takes its views ready-made from the caller and tracks only a
 * single dirty bit. executeBindings has nothing to bind and just clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class CheckRowBindingImpl extends CheckRowBinding {
    /**
     * Maps view ids to slot numbers one to four.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_dlg_folder_divider, 1);
        sViewsWithIds.put(R.id.iv_folder, 2);
        sViewsWithIds.put(R.id.tv_item_title, 3);
        sViewsWithIds.put(R.id.cb_dlg_folder_check_box, 4);
    }

    /**
     * Does not call invalidateAll, so hasPendingBindings stays false until a caller invalidates.
     */
    public CheckRowBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            MaterialCheckBox checkBox, TextView labelView, View dividerView) {
        super(bindingComponent, root, rootLayout, checkBox, labelView, dividerView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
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
    /**
     * Starts at zero; 0x1 means a pass is pending.
     */
    public  long mDirtyFlags;
}

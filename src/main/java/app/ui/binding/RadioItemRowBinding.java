/*
 * Concrete RadioItemBinding that forwards its three views to the base and tracks one dirty bit.
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Row binding with two ids in slots 1 and 2. Flags start at zero, so hasPendingBindings reports
 * nothing pending until invalidateAll runs.
 */
public final class RadioItemRowBinding extends RadioItemBinding {

    public long mDirtyFlags;

    /**
     * Two ids in slots 1 and 2, filled once at class load and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_item_label, 1);
        sViewsWithIds.put(R.id.rb_item, 2);
    }

    public RadioItemRowBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
            MaterialRadioButton radioButton, TextView title) {
        super(bindingComponent, root, root1, radioButton, title);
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
                // Returns true for any nonzero flag, which after invalidateAll is exactly 0x1.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, and neither the radio button nor the title is written
            // here.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Radio-row binding around views the caller supplies. It tracks one dirty bit that invalidateAll
 * sets and each pass clears, with nothing else to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class RadioRowBindingImpl extends RadioRowBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Label at slot 1 and radio button at slot 2.
        sViewsWithIds.put(R.id.tv_item_label, 1);
        sViewsWithIds.put(R.id.rb_item, 2);
    }
    /**
     * The constructor neither maps views nor invalidates, so the views must already be found, and
     * hasPendingBindings is false until invalidateAll.
     */
    public RadioRowBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            MaterialRadioButton radioButton, TextView labelView) {
        super(bindingComponent, root, rootLayout, radioButton, labelView);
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
    /**
     * Zero means no pass is pending.
     */
    public  long mDirtyFlags;
}

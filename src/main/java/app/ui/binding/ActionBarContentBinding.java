/*
 * Concrete ActionBarBinding that tracks a single dirty bit. invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Id table covering slots 1 to 4. Views are passed in by the caller, and flags stay zero until
 * invalidateAll is called.
 */
public final class ActionBarContentBinding extends ActionBarBinding {

    public long mDirtyFlags;

    /**
     * Static, so one table is shared by every instance and is filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_second, 2);
        sViewsWithIds.put(R.id.btn_accept, 3);
        sViewsWithIds.put(R.id.fl_ad_container, 4);
    }

    public ActionBarContentBinding(DataBindingComponent bindingComponent, View root, FrameLayout adsPlaceHolder,
            MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout root1) {
        super(bindingComponent, root, adsPlaceHolder, firstButton, secondButton, root1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag word is assigned rather than OR-ed, so 0x1 is the only nonzero value it
                // ever holds.
                mDirtyFlags = 0x1L;
        }
        // This runs after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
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
}

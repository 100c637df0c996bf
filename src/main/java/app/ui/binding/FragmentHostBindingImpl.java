/*
 * Fragment-host binding built from views the caller already has. It keeps one dirty bit that
 * invalidateAll sets and executeBindings clears, with nothing else bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class FragmentHostBindingImpl extends FragmentHostBinding {
    /**
     * Holds one id, at slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fcv_entrance_fragment_container, 1);
    }
    /**
     * Leaves mDirtyFlags at zero, so hasPendingBindings reports false until invalidateAll.
     */
    public FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, fragmentContainer, rootLayout);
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
        // Returns true whenever the bit is set, for example right after invalidateAll and before
        // the scheduled pass.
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

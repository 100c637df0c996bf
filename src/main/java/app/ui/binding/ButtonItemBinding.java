/*
 * Concrete ContainerHostBinding that hands its single ViewGroup to the base and tracks one dirty
 * bit. invalidateAll sets 0x1 and requests a rebind, and executeBindings resets it to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Container binding with ids mapped to slots 1 to 6. The views arrive through the constructor,
 * which does not call invalidateAll.
 */
public final class ButtonItemBinding extends ContainerHostBinding {

    public long mDirtyFlags;

    /**
     * Six ids in slots 1 to 6, shared by every instance and filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_ad_1, 1);
        sViewsWithIds.put(R.id.media_ad_2, 2);
        sViewsWithIds.put(R.id.tv_ad_3, 3);
        sViewsWithIds.put(R.id.tv_ad_4, 4);
        sViewsWithIds.put(R.id.tv_ad_5, 5);
        sViewsWithIds.put(R.id.btn_ad_6, 6);
    }

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root, ViewGroup buttonHolder) {
        super(bindingComponent, root, buttonHolder);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit is written inside the synchronized block, so a concurrent
                // hasPendingBindings sees either the old value or the new one.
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
}

/*
 * Container-host binding built around a caller-supplied root and container. invalidateAll raises
 * one dirty bit and schedules a pass, and each pass only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ContainerHostBindingImpl extends ContainerHostBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_loader, 1);
    }
    public ContainerHostBindingImpl(DataBindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
    }
    @Override
    public final void invalidateAll() {
        // Setting the flag under the instance lock pairs with the locked read in
        // hasPendingBindings and the locked clear in executeBindings.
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
     * Zero until invalidateAll, since the constructor never invalidates.
     */
    public  long mDirtyFlags;
}

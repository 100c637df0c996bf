/*
 * Concrete ContainerHostBinding that passes its container ViewGroup to the base and keeps one
 * dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class GroupItemBinding extends ContainerHostBinding {

    public long mDirtyFlags;

    /**
     * Same four ids and slots as DialogButtonsContentBinding, filled once at class load and shared
     * by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_folder, 1);
        sViewsWithIds.put(R.id.tv_item_title, 2);
        sViewsWithIds.put(R.id.tv_item_subtitle, 3);
        sViewsWithIds.put(R.id.btn_item_more, 4);
    }

    public GroupItemBinding(DataBindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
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
            // This is true from invalidateAll until executeBindings, since 0x1 is the only value
            // stored besides zero.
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

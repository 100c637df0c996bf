package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Container binding with ids mapped to slots 1 to 6. The views arrive through the constructor,
 * which does not call E.
 */
public final class ButtonItemBinding extends ContainerHostBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361889, 1);
        sViewsWithIds.put(2131362678, 2);
        sViewsWithIds.put(2131361898, 3);
        sViewsWithIds.put(2131361894, 4);
        sViewsWithIds.put(2131361891, 5);
        sViewsWithIds.put(2131361892, 6);
    }

    public ButtonItemBinding(g0.b_2 bindingComponent, View root, ViewGroup buttonHolder) {
        super(bindingComponent, root, buttonHolder);
    }

    @Override
    public final void E() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    public final boolean D() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

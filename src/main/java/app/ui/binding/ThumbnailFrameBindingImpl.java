package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThumbnailFrameBindingImpl extends FrameHostBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363139, 2);
        sViewsWithIds.put(2131363138, 3);
        sViewsWithIds.put(2131361916, 4);
        sViewsWithIds.put(2131361904, 5);
        sViewsWithIds.put(2131363137, 6);
    }

    /**
     * mDirtyFlags starts at 0 and the constructor does not invalidate, so no image is set until
     * invalidateAll is called.
     */
    public ThumbnailFrameBindingImpl(bindingcore.BindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ImageFilterView imageView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, frameLayout, imageView, rootLayout);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1 is the only bit, so every invalidateAll reloads the drawable. The load uses
        // imageView's context, so imageView must be non-null.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageFilterView imageView = this.imageView;
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(imageView, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131231891));
        }
    }
    public  long mDirtyFlags;
}

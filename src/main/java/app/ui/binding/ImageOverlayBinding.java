/*
 * Binds a splash-style layout on top of ImageFilterBinding. invalidateAll marks bit 0x1 and
 * requests a rebind. executeBindings then takes a snapshot of the flags and clears them under the
 * lock, and if that bit was set it loads the logo drawable into the image view. The drawable is
 * set once per invalidation, not on every rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * The id table starts at slot 2, and slot 1 is not mapped here. The views arrive through the
 * constructor, which does not call invalidateAll.
 */
public final class ImageOverlayBinding extends ImageFilterBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_splash_title, 2);
        sViewsWithIds.put(R.id.tv_splash_subtitle, 3);
        sViewsWithIds.put(R.id.lottie_splash, 4);
        sViewsWithIds.put(R.id.fl_top_container, 5);
        sViewsWithIds.put(R.id.tv_splash_ad_label, 6);
    }

    public ImageOverlayBinding(DataBindingComponent bindingComponent, View root, FrameLayout adsBannerPlaceHolder,
            ImageFilterView image, ConstraintLayout root1) {
        super(bindingComponent, root, adsBannerPlaceHolder, image, root1);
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
            // The flags are copied to a local before they are cleared, so the work below runs
            // outside the lock. A bit set meanwhile stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // first bind: set the image drawable from its resource
        if ((dirtyFlags & 0x1L) != 0) {
                // Example: after invalidateAll the snapshot is 0x1, and 0x1 & 0x1 is nonzero, so
                // the drawable is loaded. A second executeBindings without another invalidateAll
                // sees 0 and skips the load.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.splash_logo));
        }
    }
}

/*
 * Binding for a layout built around an image, a banner frame and a root layout. Its only bound
 * value is the image drawable, which each pass with bit 0x1 loads from resources and sets on
 * imageView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ThumbnailFrameBindingImpl extends FrameHostBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Entries begin at slot 2; this class receives its views through the constructor instead
        // of mapping them.
        sViewsWithIds.put(R.id.tv_splash_title, 2);
        sViewsWithIds.put(R.id.tv_splash_subtitle, 3);
        sViewsWithIds.put(R.id.lottie_splash, 4);
        sViewsWithIds.put(R.id.fl_top_container, 5);
        sViewsWithIds.put(R.id.tv_splash_ad_label, 6);
    }

    /**
     * Does not invalidate, so the drawable is set only after invalidateAll and the pass it
     * schedules.
     */
    public ThumbnailFrameBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout adsBannerPlaceHolder,
            ImageFilterView imageView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, adsBannerPlaceHolder, imageView, rootLayout);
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
        // Example: invalidateAll sets 0x1, and the next pass sees it and sets the drawable. A
        // later pass without another invalidateAll sees 0 and leaves the image alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ImageFilterView imageView = this.imageView;
            // AppCompatResources resolves the drawable against the view's context, which also
            // handles vector drawables on older platform versions.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(imageView, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.splash_logo));
        }
    }
    /**
     * Starts at 0, so no pass is pending until invalidateAll.
     */
    public  long mDirtyFlags;
}

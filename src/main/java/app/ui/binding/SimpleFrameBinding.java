package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * This constructor takes views directly. It does not call mapBindings, set the root tag or request
 * a rebind.
 */
public final class SimpleFrameBinding extends FrameContainerBinding {
    public static final SparseIntArray viewIndices;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        sparseIntArray.put(R.id.tv_message, 1);
        sparseIntArray.put(R.id.btn_second, 2);
        sparseIntArray.put(R.id.btn_accept, 3);
        sparseIntArray.put(R.id.fl_ad_container, 4);
    }

    /** The id table under the name the DataBinderMapper reads it by. */
    public static final SparseIntArray sViewsWithIds = viewIndices;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The caller supplies the frame and root layout, and nothing is bound until invalidateAll is
     * called.
     */
    public SimpleFrameBinding(final DataBindingComponent bindingComponent, final View view, final FrameLayout frameLayout, final ConstraintLayout constraintLayout) {
        super(bindingComponent, view, frameLayout, constraintLayout);
    }
}

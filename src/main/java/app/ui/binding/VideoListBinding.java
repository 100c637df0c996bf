/*
 * Forwards six ready-made views to RecyclerBaseBinding: two frame layouts, an image view, a
 * progress bar, a list and a Group. It tracks one pending bit, which executeBindings clears
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class VideoListBinding
        extends RecyclerBaseBinding {
    /**
     * Nine IDs map to slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and in this class only invalidateAll and executeBindings change it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_top_container, 1);
        sViewsWithIds.put(R.id.rv_videos, 2);
        sViewsWithIds.put(R.id.fl_ad_container, 3);
        sViewsWithIds.put(R.id.pb_videos, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty_title, 6);
        sViewsWithIds.put(R.id.tv_empty_message, 7);
        sViewsWithIds.put(R.id.group_empty, 8);
        sViewsWithIds.put(R.id.iv_second_icon, 9);
    }

    /**
     * The arguments go on in the order received. No root tag is set and dirtyFlags starts at 0, so
     * nothing is pending until invalidateAll runs.
     */
    public VideoListBinding(final DataBindingComponent component, final View view, final FrameLayout frameLayout, final FrameLayout frameLayout2, final ImageFilterView imageFilterView, final ProgressBar progressBar, final RecyclerView recyclerView, final Group group) {
        super(component, view, frameLayout, frameLayout2, imageFilterView, progressBar, recyclerView, group);
    }

    @Override
    public final void executeBindings() {
        // Resets all bits under the monitor that invalidateAll also holds.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True whenever any bit is set, for example the value 1 after invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the single pending bit 1L, then calls requestRebind after the monitor is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

/*
 * Forwards four ready-made player views to FragmentPlayerBaseBinding and tracks one pending bit. A
 * binding pass clears that bit without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class PlayerControlsBinding
        extends FragmentPlayerBaseBinding {
    /**
     * Four IDs map to slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_videos, 1);
        sViewsWithIds.put(R.id.pb_videos, 2);
        sViewsWithIds.put(R.id.tv_video_playlist_title, 3);
        sViewsWithIds.put(R.id.iv_first_icon, 4);
    }

    /**
     * Takes the views directly rather than mapping them, sets no root tag and leaves dirtyFlags at
     * 0, so hasPendingBindings is false until invalidateAll is called.
     */
    public PlayerControlsBinding(final DataBindingComponent component, final View view, final TextView textView, final ImageFilterView imageFilterView, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(component, view, textView, imageFilterView, progressBar, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll writes under.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the single pending bit 1L, which executeBindings clears without touching any view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

/*
 * Passes its view, count and component through ItemBaseBinding and keeps one pending bit.
 * invalidateAll sets that bit and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemTitleBinding
        extends ItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_alert_2, 2);
        sViewsWithIds.put(R.id.tv_alert_3, 3);
    }

    /**
     * count reaches ViewDataBinding as the observed local field count. No tag is set and
     * dirtyFlags starts at 0, so nothing is pending until invalidateAll runs.
     */
    public ItemTitleBinding(final View view, final int count, final Object component) {
        super(view, count, component);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

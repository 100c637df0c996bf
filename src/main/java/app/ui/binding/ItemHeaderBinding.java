/*
 * Passes a ready-made container straight to ItemHeaderBaseBinding and tracks a single pending bit,
 * which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemHeaderBinding
        extends ItemHeaderBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.lottie_loader, 1);
    }

    /**
     * Sets no root tag and starts with dirtyFlags at 0, so hasPendingBindings stays false until
     * invalidateAll runs.
     */
    public ItemHeaderBinding(final DataBindingComponent component, final View view, final ConstraintLayout constraintLayout) {
        super(component, view, constraintLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated, so a pass only resets the flags.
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

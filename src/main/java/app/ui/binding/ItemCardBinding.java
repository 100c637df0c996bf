package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import callbacks.BindingCallback;
import callbacks.CallbackHolder;
import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Card item binding. Its only bound work is handing cardView and the callback holder to setOnClickListener
 * while bit 0x4 is pending.
 */
public final class ItemCardBinding
        extends ItemBaseBinding implements BindingCallback {
    public static final SparseIntArray sViewsWithIds;
    public final CallbackHolder callback;
    public final MaterialCardView cardView;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_country_1, 1);
        sViewsWithIds.put(R.id.tv_country_2, 2);
        sViewsWithIds.put(R.id.tv_country_3, 3);
    }

    public ItemCardBinding(final View view) {
        this(null, view, mapBindings(null, view, 4, null, ItemCardBinding.sViewsWithIds));
    }

    private ItemCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(view, 0, bindingComponent);
        this.dirtyFlags = -1L;
        // Views without a field are still type-checked.
        final TextView titleView = (TextView) array[3];
        final MaterialTextView detailsView = (MaterialTextView) array[2];
        final ImageView thumbnailView = (ImageView) array[1];
        (this.cardView = (MaterialCardView) array[0]).setTag(null);
        this.setRootTag(view);
        // Created after setRootTag and before invalidateAll, so the 0x4 bit is never raised while
        // callback is unassigned.
        this.callback = new CallbackHolder(this);
        this.invalidateAll();
    }

    /**
     * Snapshots and clears the flags under the monitor, then acts outside it. An invalidateAll
     * arriving meanwhile sets the bit again for the next pass.
     */
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.cardView.setOnClickListener(this.callback);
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
            // executeBindings tests bit 0x4. For example, 4 & 0x4 = 4, so the next pass rebinds the
            // card.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick() {
    }
}

/*
 * Maps four views of an inflated summary row, sets click handling on the container and writes a
 * fixed video count text. Construction sets flag 8, so the first executeBindings attaches the
 * callback holder as the click listener and fills the title. Later passes do the same only for the
 * bits they find set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.BindingCallback;
import callbacks.CallbackHolder;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemSummaryBinding
        extends ItemSummaryBaseBinding implements BindingCallback {
    /**
     * Only slot 3 is mapped by ID. Slots 0 to 2 are found through their layout tags, which the
     * constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CallbackHolder callback;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_folder, 3);
    }

    public ItemSummaryBinding(final View view) {
        // Four slots: 0 is the container, 1 the value, 2 the title and 3 the icon.
        this(null, view, mapBindings(null, view, 4, null, ItemSummaryBinding.sViewsWithIds));
    }

    private ItemSummaryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The slots cross over here: slot 2 becomes summaryTitle and slot 1 becomes summaryValue.
        super(bindingComponent, view, (ConstraintLayout) array[0], (TextView) array[2], (TextView) array[1]);
        this.dirtyFlags = -1L;
        // View without a field is still type-checked.
        final ImageFilterView iconView = (ImageFilterView) array[3];
        this.summaryContainer.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryValue.setTag(null);
        this.setRootTag(view);
        // Assigned before invalidateAll, because the 0x8 pass reads it.
        this.callback = new CallbackHolder(this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bits 0x1 and 0x8 rebind the texts, bit 0x8 also the click callback.
        final long dirtyFlags2 = dirtyFlags & 0x9L;
        String subtitle = null;
        if (dirtyFlags2 != 0L) {
            // With flags 8, 8 & 0x9 = 8, so the text is "0" + " Videos" = "0 Videos". With flags
            // 2, 2 & 0x9 = 0, so no text is written.
            subtitle = String.valueOf(0) + " Videos";
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.summaryContainer.setOnClickListener(this.callback);
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.summaryTitle, subtitle);
            // Clears the value text on every pass that rewrites the title.
            TextViewBindingAdapter.setText(this.summaryValue, null);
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
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick() {
    }
}

/*
 * Locates twenty-one views of an inflated detail sheet through mapBindings, passes eighteen of
 * them to DialogSheetBinding and casts slots 1 and 3 only to check their types. After construction
 * one pending bit is set. Each binding pass clears the flags without changing any view, because
 * nothing here is bound to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemVideoDetailBinding
        extends DialogSheetBinding {
    /**
     * Twenty IDs fill slots 1 to 20. Slot 0, the MaterialCardView root, has no entry and is found
     * by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_opt_1, 1);
        sViewsWithIds.put(R.id.iv_sheet_icon, 2);
        sViewsWithIds.put(R.id.cl_opt_3, 3);
        sViewsWithIds.put(R.id.tv_opt_4, 4);
        sViewsWithIds.put(R.id.tv_opt_5, 5);
        sViewsWithIds.put(R.id.tv_opt_6, 6);
        sViewsWithIds.put(R.id.tv_opt_7, 7);
        sViewsWithIds.put(R.id.tv_opt_8, 8);
        sViewsWithIds.put(R.id.tv_opt_9, 9);
        sViewsWithIds.put(R.id.tv_opt_10, 10);
        sViewsWithIds.put(R.id.tv_opt_11, 11);
        sViewsWithIds.put(R.id.view_opt_12, 12);
        sViewsWithIds.put(R.id.tv_opt_13, 13);
        sViewsWithIds.put(R.id.tv_opt_14, 14);
        sViewsWithIds.put(R.id.tv_opt_15, 15);
        sViewsWithIds.put(R.id.tv_opt_16, 16);
        sViewsWithIds.put(R.id.tv_opt_17, 17);
        sViewsWithIds.put(R.id.tv_opt_18, 18);
        sViewsWithIds.put(R.id.tv_opt_19, 19);
        sViewsWithIds.put(R.id.tv_opt_20, 20);
    }

    public ItemVideoDetailBinding(final View view) {
        // Twenty-one slots, so every index from 0 to 20 is used. An ID missing from the layout
        // leaves its slot null.
        this(null, view, mapBindings(null, view, 21, null, ItemVideoDetailBinding.sViewsWithIds));
    }

    private ItemVideoDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The arguments follow the superclass parameter order, not slot order: slot 17 goes first
        // and slot 12 goes last, cast only to View. Any cast to the wrong type throws
        // ClassCastException.
        super(bindingComponent, view, (TextView) array[17], (TextView) array[8], (ImageFilterView) array[2], (TextView) array[19], (TextView) array[6], (TextView) array[18], (TextView) array[10], (TextView) array[16], (TextView) array[13], (TextView) array[9], (TextView) array[11], (MaterialTextView) array[4], (TextView) array[15], (TextView) array[20], (TextView) array[5], (TextView) array[7], (TextView) array[14], (View) array[12]);
        // With every bit set, everything is marked pending. invalidateAll at the end replaces this
        // with 1L.
        this.dirtyFlags = -1L;
        // Views without a field are still type-checked.
        final ConstraintLayout gapLayout = (ConstraintLayout) array[3];
        final TextView headerTitle = (TextView) array[1];
        ((MaterialCardView) array[0]).setTag(null);
        this.setRootTag(view);
        // Runs after setRootTag, so the pending flag is raised only once the holder is set up.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use.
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
        // Requested after the flag is set and the monitor is released.
        this.requestRebind();
    }
}

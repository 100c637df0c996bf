/*
 * Locates fifteen views of an inflated card layout with mapBindings, passes five of them to
 * ItemVideoBaseBinding as fields and casts the rest only to check their types. After construction
 * one pending bit is set. executeBindings then clears the flags without touching any view, because
 * nothing here is bound to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemFolderBinding
        extends ItemVideoBaseBinding {
    /**
     * Maps each view ID to its index in the array that mapBindings returns. Slot 0, the card root,
     * has no entry and is found through its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.iv_sheet_icon, 2);
        sViewsWithIds.put(R.id.iv_sheet_close, 3);
        sViewsWithIds.put(R.id.btn_sheet_action, 4);
        sViewsWithIds.put(R.id.cl_sheet_options, 5);
        sViewsWithIds.put(R.id.ll_option_1, 6);
        sViewsWithIds.put(R.id.iv_option_1, 7);
        sViewsWithIds.put(R.id.tv_folder_more_8, 8);
        sViewsWithIds.put(R.id.ll_option_5, 9);
        sViewsWithIds.put(R.id.iv_option_5, 10);
        sViewsWithIds.put(R.id.tv_option_5, 11);
        sViewsWithIds.put(R.id.ll_option_2, 12);
        sViewsWithIds.put(R.id.iv_option_2, 13);
        sViewsWithIds.put(R.id.tv_option_2, 14);
    }

    public ItemFolderBinding(final View view) {
        // Fifteen slots cover index 0 plus the fourteen mapped IDs. An ID absent from the layout
        // leaves its slot null.
        this(null, view, mapBindings(null, view, 15, null, ItemFolderBinding.sViewsWithIds));
    }

    private ItemFolderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots map to fields as openRow 6, closeIcon 2, deleteRow 12, titleButton 4 and
        // renameRow 9. A view of another type in any slot throws ClassCastException.
        super(bindingComponent, view, (LinearLayout) array[6], (ImageFilterView) array[2], (LinearLayout) array[12], (MaterialButton) array[4], (LinearLayout) array[9]);
        // invalidateAll below overwrites this with 1L, so a pending bind is reported after
        // construction either way.
        this.dirtyFlags = -1L;
        // Views without a field are still type-checked.
        final ConstraintLayout detailsHolder = (ConstraintLayout) array[5];
        final ConstraintLayout thumbnailsHolder = (ConstraintLayout) array[1];
        final ImageFilterView openIcon = (ImageFilterView) array[7];
        final ImageFilterView renameIcon = (ImageFilterView) array[10];
        final ImageFilterView deleteIcon = (ImageFilterView) array[13];
        final TextView openText = (TextView) array[8];
        final TextView renameText = (TextView) array[11];
        final TextView deleteText = (TextView) array[14];
        final ImageFilterView badgeIcon = (ImageFilterView) array[3];
        ((MaterialCardView) array[0]).setTag(null);
        // Records the root view against this binding before invalidateAll requests a rebind.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the monitor keeps this consistent with invalidateAll and
        // hasPendingBindings, which take the same lock.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the next executeBindings, because invalidateAll
        // leaves the value 1.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the synchronized block, after the flag is set.
        this.requestRebind();
    }
}

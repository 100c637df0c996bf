/*
 * Finds nine views of an inflated rating dialog through mapBindings and gives the buttons,
 * thumbnail and rating bar to ItemRatingBaseBinding. The remaining views are cast only to check
 * their types. A pending bit is set at the end of construction, and a binding pass clears it
 * without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belberen.ratingbar.RotationRatingBar;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemRatingBinding
        extends ItemRatingBaseBinding {
    /**
     * Index map for mapBindings. Eight IDs fill slots 1 to 8, and the root ConstraintLayout in
     * slot 0 is found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_rate_thumbnail, 1);
        sViewsWithIds.put(R.id.card_rate_2, 2);
        sViewsWithIds.put(R.id.cl_dialog_container, 3);
        sViewsWithIds.put(R.id.tv_dialog_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.rating_rate_rating_bar, 6);
        sViewsWithIds.put(R.id.btn_primary, 7);
        sViewsWithIds.put(R.id.btn_rate_cancel_button, 8);
    }

    public ItemRatingBinding(final View view) {
        // Nine slots: index 0 for the root plus the eight mapped IDs.
        this(null, view, mapBindings(null, view, 9, null, ItemRatingBinding.sViewsWithIds));
    }

    private ItemRatingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 7 becomes acceptButton, slot 8 cancelButton, slot 1 thumbnail and slot 6 ratingBar.
        // A view of the wrong type in any of these slots throws ClassCastException.
        super(bindingComponent, view, (MaterialButton) array[7], (MaterialButton) array[8], (ImageFilterView) array[1], (RotationRatingBar) array[6]);
        // invalidateAll at the end replaces this with 1L.
        this.dirtyFlags = -1L;
        // Views without a field are still type-checked.
        final ConstraintLayout contentLayout = (ConstraintLayout) array[3];
        final MaterialCardView cardView = (MaterialCardView) array[2];
        final TextView titleView = (TextView) array[4];
        final TextView messageView = (TextView) array[5];
        ((ConstraintLayout) array[0]).setTag(null);
        // Ties the root view to this binding before invalidateAll requests a rebind.
        this.setRootTag(view);
        this.invalidateAll();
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

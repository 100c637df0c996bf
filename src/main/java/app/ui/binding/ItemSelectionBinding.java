/*
 * Pulls six views from an inflated selection dialog through mapBindings, hands the two buttons to
 * ItemSelectionBaseBinding and type-checks the rest. Construction ends with one pending bit, which
 * executeBindings clears without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemSelectionBinding
        extends ItemSelectionBaseBinding {
    /**
     * Five IDs map to slots 1 to 5. Slot 0 is the root ConstraintLayout, found through its layout
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.btn_dialog_exit_cancel_button, 4);
        sViewsWithIds.put(R.id.btn_accept, 5);
    }

    public ItemSelectionBinding(final View view) {
        this(null, view, mapBindings(null, view, 6, null, ItemSelectionBinding.sViewsWithIds));
    }

    private ItemSelectionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The order matters: slot 5 (btn_accept) becomes acceptButton and slot 4 becomes
        // cancelButton, the reverse of their slot order.
        super(bindingComponent, view, (MaterialButton) array[5], (MaterialButton) array[4]);
        // invalidateAll below turns this into 1.
        this.dirtyFlags = -1L;
        // Views without a field are still type-checked.
        final ConstraintLayout contentLayout = (ConstraintLayout) array[1];
        final TextView titleView = (TextView) array[2];
        final TextView messageView = (TextView) array[3];
        ((ConstraintLayout) array[0]).setTag(null);
        this.setRootTag(view);
        // Runs after setRootTag and leaves hasPendingBindings true once construction ends.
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

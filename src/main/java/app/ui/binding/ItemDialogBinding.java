/*
 * Finds the dialog views of an inflated layout through mapBindings, hands them to
 * ItemDialogBaseBinding and then marks a bind as pending. A binding pass only clears the flags,
 * because no data reaches these views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemDialogBinding
        extends ItemDialogBaseBinding {
    /**
     * Maps each view ID to a slot for mapBindings. The root takes slot 0, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.btn_primary, 4);
        sViewsWithIds.put(R.id.ll_option_2, 5);
    }

    public ItemDialogBinding(final View view) {
        // Six slots: the root at 0 plus the five mapped IDs.
        this(null, view, mapBindings(null, view, 6, null, ItemDialogBinding.sViewsWithIds));
    }

    private ItemDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 4 becomes positiveButton and slot 5 becomes negativeButton. A view missing from the
        // layout leaves its slot null, and the casts pass that null through.
        super(bindingComponent, view, (MaterialButton) array[4], (MaterialButton) array[5], (ConstraintLayout) array[1], (TextView) array[2], (TextView) array[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        this.setRootTag(view);
        // Replaces the -1 above with 1, then requests a rebind.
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

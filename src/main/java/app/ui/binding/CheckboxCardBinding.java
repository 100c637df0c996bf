/*
 * Binds an inflated card-options layout. The static table maps view ids to slot indices, and the
 * public constructor has the data binding library collect those views into an array. The private
 * constructor then passes twelve of them to CardOptionsBaseBinding in that class's parameter
 * order. No variables are bound, so the dirty-flag methods only record whether a rebind is
 * pending: invalidateAll marks one and schedules it, and executeBindings clears the mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class CheckboxCardBinding extends CardOptionsBaseBinding {

    /**
     * The field initializer runs after the superclass constructor returns, and the constructor
     * body then calls invalidateAll, so a new instance holds 0x2, not -1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.v_sort_2, 2);
        sViewsWithIds.put(R.id.tv_sort_title, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.card_sort_card3, 5);
        sViewsWithIds.put(R.id.v_sort_6, 6);
        sViewsWithIds.put(R.id.cb_sort_check_box3, 7);
        sViewsWithIds.put(R.id.card_sort_card4, 8);
        sViewsWithIds.put(R.id.v_sort_9, 9);
        sViewsWithIds.put(R.id.cb_sort_check_box4, 10);
        sViewsWithIds.put(R.id.v_sort_11, 11);
        sViewsWithIds.put(R.id.card_sort_card, 12);
        sViewsWithIds.put(R.id.cb_sort_check_box1, 13);
        sViewsWithIds.put(R.id.v_sort_14, 14);
        sViewsWithIds.put(R.id.v_sort_15, 15);
        sViewsWithIds.put(R.id.card_sort_card2, 16);
        sViewsWithIds.put(R.id.cb_sort_check_box2, 17);
        sViewsWithIds.put(R.id.v_sort_18, 18);
        sViewsWithIds.put(R.id.v_sort_19, 19);
        sViewsWithIds.put(R.id.btn_primary, 20);
        sViewsWithIds.put(R.id.btn_secondary, 21);
    }

    public CheckboxCardBinding(View view) {
        // 22 is the highest slot, 21, plus one for the root view at slot 0, so an id mapped past
        // 21 needs this count raised.
        this(view, mapBindings(null, view, 22, null, sViewsWithIds));
    }

    private CheckboxCardBinding(View view, Object[] bindings) {
        super(null, view,
                ((MaterialCardView) bindings[12]),
                ((MaterialButton) bindings[20]),
                ((ImageFilterView) bindings[4]),
                ((MaterialCardView) bindings[16]),
                ((MaterialCardView) bindings[5]),
                ((MaterialCardView) bindings[8]),
                ((MaterialButton) bindings[21]),
                ((CheckBox) bindings[13]),
                ((CheckBox) bindings[17]),
                ((CheckBox) bindings[7]),
                ((CheckBox) bindings[10]),
                ((TextView) bindings[3]));

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared just above, and before invalidateAll, so every
        // field is assigned before a rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: after this write, hasPendingBindings sees 2 != 0 and returns true until
            // executeBindings writes 0. requestRebind is called only after the lock is released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Binds an inflated options-sheet layout to LinearBaseBinding. The static table assigns each view
 * id a slot, and the public constructor asks the data binding library to collect those views into
 * a 25-slot array. The private constructor casts selected slots and passes them up in the base
 * class's parameter order. With no variables to bind, executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class LinearListBinding extends LinearBaseBinding {

    /**
     * Keys are resource view ids and values are slot indices 1 to 24. Slot 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Within this class only executeBindings sets it to zero, so hasPendingBindings stays true after
     * construction.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.iv_sheet_icon, 2);
        sViewsWithIds.put(R.id.iv_sheet_close, 3);
        sViewsWithIds.put(R.id.btn_sheet_action, 4);
        sViewsWithIds.put(R.id.cl_sheet_options, 5);
        sViewsWithIds.put(R.id.ll_option_1, 6);
        sViewsWithIds.put(R.id.iv_option_1, 7);
        sViewsWithIds.put(R.id.tv_more_title, 8);
        sViewsWithIds.put(R.id.ll_option_5, 9);
        sViewsWithIds.put(R.id.iv_option_5, 10);
        sViewsWithIds.put(R.id.tv_option_5, 11);
        sViewsWithIds.put(R.id.ll_more_panel4, 12);
        sViewsWithIds.put(R.id.iv_more_close_icon, 13);
        sViewsWithIds.put(R.id.v_more_14, 14);
        sViewsWithIds.put(R.id.cl_more_content, 15);
        sViewsWithIds.put(R.id.ll_more_panel3, 16);
        sViewsWithIds.put(R.id.v_more_17, 17);
        sViewsWithIds.put(R.id.v_more_18, 18);
        sViewsWithIds.put(R.id.ll_option_2, 19);
        sViewsWithIds.put(R.id.iv_option_2, 20);
        sViewsWithIds.put(R.id.tv_option_2, 21);
        sViewsWithIds.put(R.id.ll_more_panel6, 22);
        sViewsWithIds.put(R.id.v_more_23, 23);
        sViewsWithIds.put(R.id.v_more_24, 24);
    }

    public LinearListBinding(View view) {
        // 25 is the highest slot, 24, plus the root's slot 0, so a new id mapped to 25 needs this
        // count raised to 26.
        this(view, mapBindings(null, view, 25, null, sViewsWithIds));
    }

    private LinearListBinding(View view, Object[] bindings) {
        // Twelve of the 24 slots are passed to the superclass in its parameter order. Slots 6, 19,
        // 16, 12, 9 and 22 fill the six panels, and slots 2, 13 and 3 fill closeIcon,
        // favoriteIcon and thumbnail.
        super(null, view,
                ((LinearLayout) bindings[6]),
                ((ImageFilterView) bindings[2]),
                ((LinearLayout) bindings[19]),
                ((LinearLayout) bindings[16]),
                ((LinearLayout) bindings[12]),
                ((MaterialButton) bindings[4]),
                ((LinearLayout) bindings[9]),
                ((LinearLayout) bindings[22]),
                ((ConstraintLayout) bindings[15]),
                ((ImageFilterView) bindings[13]),
                ((TextView) bindings[8]),
                ((ImageFilterView) bindings[3]));

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after its tag is cleared. invalidateAll runs last,
        // so the rebind it requests sees every field assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole job, and hasPendingBindings then
            // returns false.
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
            // Example: the flag becomes 1, so hasPendingBindings returns true until the scheduled
            // pending-bindings pass reaches executeBindings and writes 0. requestRebind runs
            // outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

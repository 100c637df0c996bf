package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class LinearListBinding extends LinearBaseBinding {

    /**
     * Covers slots 1 to 24, keyed by view id. The root ConstraintLayout sits at slot 0 with no
     * entry.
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
        sparseIntArray.put(2131362148, 1);
        sViewsWithIds.put(2131361969, 2);
        sViewsWithIds.put(2131363159, 3);
        sViewsWithIds.put(2131361993, 4);
        sViewsWithIds.put(2131362102, 5);
        sViewsWithIds.put(2131361961, 6);
        sViewsWithIds.put(2131362352, 7);
        sViewsWithIds.put(2131362853, 8);
        sViewsWithIds.put(2131361997, 9);
        sViewsWithIds.put(2131362353, 10);
        sViewsWithIds.put(2131363037, 11);
        sViewsWithIds.put(2131361978, 12);
        sViewsWithIds.put(2131362388, 13);
        sViewsWithIds.put(2131363038, 14);
        sViewsWithIds.put(2131362099, 15);
        sViewsWithIds.put(2131361975, 16);
        sViewsWithIds.put(2131362356, 17);
        sViewsWithIds.put(2131363041, 18);
        sViewsWithIds.put(2131361974, 19);
        sViewsWithIds.put(2131362355, 20);
        sViewsWithIds.put(2131363040, 21);
        sViewsWithIds.put(2131362002, 22);
        sViewsWithIds.put(2131362354, 23);
        sViewsWithIds.put(2131363039, 24);
    }

    public LinearListBinding(View view) {
        // 25 is the highest slot, 24, plus the root at slot 0. Growing the table means raising
        // this count.
        this(view, mapBindings(view, 25, null, sViewsWithIds));
    }

    private LinearListBinding(View view, Object[] bindings) {
        // Twelve of the 24 slots are passed to the superclass in its parameter order. Slots 6, 19,
        // 16, 12, 9 and 22 fill panel1 to panel6, and slots 2, 13 and 3 fill iconView,
        // closeIconView and footerIconView.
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
        setRootView(view);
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
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so bindings do not execute under this instance's
        // monitor.
        requestRebind();
    }
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Button-row binding whose root at slot 0 is a ScrollView rather than a ConstraintLayout.
 */
public final class ScrollButtonsBinding extends ButtonRowBaseBinding {

    public long mDirtyFlags = -1;

    /**
     * Covers slots 1 to 15. The three layout/button pairs passed on are slots 7 and 10, 2 and 5,
     * and 12 and 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362452, 1);
        sViewsWithIds.put(2131361981, 2);
        sViewsWithIds.put(2131362370, 3);
        sViewsWithIds.put(2131363049, 4);
        sViewsWithIds.put(2131361982, 5);
        sViewsWithIds.put(2131362453, 6);
        sViewsWithIds.put(2131361971, 7);
        sViewsWithIds.put(2131362375, 8);
        sViewsWithIds.put(2131363054, 9);
        sViewsWithIds.put(2131361972, 10);
        sViewsWithIds.put(2131362454, 11);
        sViewsWithIds.put(2131362005, 12);
        sViewsWithIds.put(2131362376, 13);
        sViewsWithIds.put(2131363055, 14);
        sViewsWithIds.put(2131362006, 15);
    }

    public ScrollButtonsBinding(View view) {
        // 16 is the highest slot, 15, plus the root at slot 0.
        this(view, mapBindings(view, 16, null, sViewsWithIds));
    }

    private ScrollButtonsBinding(View view, Object[] bindings) {
        // Casting slot 0 to ScrollView ties this class to a layout whose root is a ScrollView. Any
        // other root throws ClassCastException.
        super(null, view,
                ((ConstraintLayout) bindings[7]),
                ((Button) bindings[10]),
                ((ConstraintLayout) bindings[2]),
                ((Button) bindings[5]),
                ((ConstraintLayout) bindings[12]),
                ((Button) bindings[15]));

        ((ScrollView) bindings[0]).setTag(null);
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
        // Invoked after the lock is released, so the monitor is not held during execution.
        requestRebind();
    }
}

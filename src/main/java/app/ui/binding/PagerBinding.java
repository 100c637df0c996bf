/*
 * Binds an inflated pager layout: seven view ids map to slots 1 to 7, and the data binding library
 * fills an eight-slot array with the root at 0. The private constructor then casts six of those
 * slots into PagerBaseBinding's parameters. Since nothing is bound, the dirty flag only tracks
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class PagerBinding extends PagerBaseBinding {

    /**
     * Starts with every bit set. Within this class only executeBindings clears it, so pending
     * bindings are reported from construction on.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_skip, 1);
        sViewsWithIds.put(R.id.tutorial_space, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tv_tutorial_subtitle, 4);
        sViewsWithIds.put(R.id.tv_tutorial_title, 5);
        sViewsWithIds.put(R.id.ll_dots, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }

    public PagerBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private PagerBinding(View view, Object[] bindings) {
        // Slot 5 becomes titleView and slot 4 becomes subtitleView. Slot 7 is cast to Button and
        // slot 1 to MaterialButton, so a slot holding a view of another type throws
        // ClassCastException here.
        super(null, view,
                ((TextView) bindings[5]),
                ((Button) bindings[7]),
                ((MaterialButton) bindings[1]),
                ((TextView) bindings[4]),
                ((LinearLayout) bindings[6]),
                ((ViewPager) bindings[3]));

        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Any nonzero value means pending, so 1 is enough for hasPendingBindings to return
            // true until executeBindings writes 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Binds an inflated layout whose root is a ScrollView to ButtonRowBaseBinding. Fifteen view ids
 * map to slots 1 to 15, and the data binding library fills a sixteen-slot array. The private
 * constructor passes three layout-and-button pairs up. invalidateAll marks a rebind pending and
 * executeBindings clears the mark, since no variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ScrollButtonsBinding extends ButtonRowBaseBinding {

    /**
     * invalidateAll overwrites this with 1 at the end of the constructor, and any nonzero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_theme_1, 1);
        sViewsWithIds.put(R.id.cl_theme_second, 2);
        sViewsWithIds.put(R.id.iv_setting_theme, 3);
        sViewsWithIds.put(R.id.tv_setting_theme, 4);
        sViewsWithIds.put(R.id.btn_theme_second_button, 5);
        sViewsWithIds.put(R.id.v_theme_6, 6);
        sViewsWithIds.put(R.id.cl_theme_first, 7);
        sViewsWithIds.put(R.id.v_theme_8, 8);
        sViewsWithIds.put(R.id.v_theme_9, 9);
        sViewsWithIds.put(R.id.btn_theme_first_button, 10);
        sViewsWithIds.put(R.id.v_theme_11, 11);
        sViewsWithIds.put(R.id.cl_theme_third, 12);
        sViewsWithIds.put(R.id.v_theme_13, 13);
        sViewsWithIds.put(R.id.v_theme_14, 14);
        sViewsWithIds.put(R.id.btn_theme_third_button, 15);
    }

    public ScrollButtonsBinding(View view) {
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private ScrollButtonsBinding(View view, Object[] bindings) {
        // The pairs are slots 7 and 10, then 2 and 5, then 12 and 15, each layout before its
        // button as the base constructor expects.
        super(null, view,
                ((ConstraintLayout) bindings[7]),
                ((Button) bindings[10]),
                ((ConstraintLayout) bindings[2]),
                ((Button) bindings[5]),
                ((ConstraintLayout) bindings[12]),
                ((Button) bindings[15]));

        ((ScrollView) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared above. The cast there is to ScrollView, so it
        // throws if the layout root changes type.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

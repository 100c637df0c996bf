/*
 * Binds a list layout whose views are found by the ids in sViewsWithIds. Four of those views are
 * exposed through ButtonListBinding. The public constructor runs mapBindings over the root into an
 * eight-slot array. The private constructor hands slots 7, 2, 6 and 3 to the base, then tags the
 * root and schedules a first pass. No expressions are bound, so a pass only clears the dirty
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class ButtonCardListBindingImpl extends ButtonListBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_list_title, 1);
        sViewsWithIds.put(R.id.btn_continue, 2);
        sViewsWithIds.put(R.id.pb_entrance_language_progress_bar, 3);
        sViewsWithIds.put(R.id.card_list, 4);
        sViewsWithIds.put(R.id.cl_list_header, 5);
        sViewsWithIds.put(R.id.rv_languages, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }

    public ButtonCardListBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private ButtonCardListBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[7]
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[6]
            , (ProgressBar) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll there replaces this
     * all-ones value with 0x1 before any pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

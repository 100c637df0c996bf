/*
 * Binds an inflated input sheet to InputBaseBinding: six ids map to slots 1 to 6, and the data
 * binding library fills a seven-slot array with the root at 0. The private constructor passes four
 * of those views up. Nothing is bound, so the dirty flag only records a pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class SearchInputBinding extends InputBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. Within this class only executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_sheet_title, 2);
        sViewsWithIds.put(R.id.iv_sheet_icon, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.btn_primary, 5);
        sViewsWithIds.put(R.id.btn_secondary, 6);
    }

    public SearchInputBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private SearchInputBinding(View view, Object[] bindings) {
        // The order matches InputBaseBinding: slot 4 is the input, 5 the submit button, 3 the icon
        // and 6 the cancel button. Slots 5 and 6 are both MaterialButton, so swapping them would
        // compile.
        super(null, view,
                ((TextInputEditText) bindings[4]),
                ((MaterialButton) bindings[5]),
                ((ImageFilterView) bindings[3]),
                ((MaterialButton) bindings[6]));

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
            // Sets 1, so hasPendingBindings stays true until the scheduled pass calls
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

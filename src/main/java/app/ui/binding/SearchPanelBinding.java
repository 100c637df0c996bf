/*
 * Binds a sheet layout with a title, an icon, a text input, a list and two buttons, and hands five
 * of the views it finds to SearchFieldBinding. mapBindings fills an eight-entry array from the id
 * table, with the root ConstraintLayout in slot 0. The pass has nothing to bind and only clears
 * mDirtyFlags, which invalidateAll sets to 1 at construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class SearchPanelBinding extends SearchFieldBinding {

    /**
     * Slot numbers must match the indices that the private constructor reads from the bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_dialog_container, 1);
        sparseIntArray.put(R.id.tv_sheet_title, 2);
        sparseIntArray.put(R.id.iv_sheet_icon, 3);
        sparseIntArray.put(R.id.et_input, 4);
        sparseIntArray.put(R.id.btn_primary, 5);
        sparseIntArray.put(R.id.rv_sheet_list, 6);
        sparseIntArray.put(R.id.btn_secondary, 7);
    }

    public SearchPanelBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private SearchPanelBinding(View view, Object[] bindings) {
        // btn_primary (slot 5) becomes searchButton and btn_secondary (slot 7) becomes
        // cancelButton; et_input, iv_sheet_icon and rv_sheet_list fill searchInput, iconImage and
        // resultsList.
        super(null, view, (TextInputEditText) bindings[4], (MaterialButton) bindings[5], (ImageFilterView) bindings[3], (MaterialButton) bindings[7], (RecyclerView) bindings[6]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

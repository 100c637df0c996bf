/*
 * Binds a sheet layout with title texts, an icon, a close view, a list, a progress bar and three
 * buttons, and passes eight of the views it finds to ProgressListBinding2 in that parent's
 * parameter order. mapBindings fills a twelve-entry array, with the root ConstraintLayout in slot
 * 0 and slots 1 to 11 taken from the id table. It has no variables: invalidateAll sets one dirty
 * bit and the next pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ItemActionsBinding extends ProgressListBinding2 {

    /**
     * Each id's number is its index in the bindings array; the constructor reads indices 3 and 5
     * to 11 by these numbers.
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
        sparseIntArray.put(R.id.iv_sheet_close, 4);
        sparseIntArray.put(R.id.btn_create_playlist_second_button, 5);
        sparseIntArray.put(R.id.tv_create_playlist_subtitle, 6);
        sparseIntArray.put(R.id.rv_create_playlist_list, 7);
        sparseIntArray.put(R.id.tv_create_playlist_title, 8);
        sparseIntArray.put(R.id.pb_loading, 9);
        sparseIntArray.put(R.id.btn_primary, 10);
        sparseIntArray.put(R.id.btn_create_playlist_action_button, 11);
    }

    public ItemActionsBinding(View view) {
        this(view, mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private ItemActionsBinding(View view, Object[] bindings) {
        // Arguments go in the order of slots 11, 10, 3, 8, 9, 7, 6, 5, so
        // btn_create_playlist_action_button comes first and btn_create_playlist_second_button
        // comes last.
        super(null, view, (MaterialButton) bindings[11], (MaterialButton) bindings[10], (ImageFilterView) bindings[3], (TextView) bindings[8], (ProgressBar) bindings[9], (RecyclerView) bindings[7], (TextView) bindings[6], (MaterialButton) bindings[5]);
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

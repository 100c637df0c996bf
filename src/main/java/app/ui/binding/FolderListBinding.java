/*
 * Binds a list screen layout with a top container, a list, a progress bar, an empty-state group
 * and a second container, and hands five of the views it finds to VideoGroupListBinding. The id
 * table decides each view's slot in a nine-entry array, and the constructor picks slots by index.
 * With no variables, a binding pass just clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class FolderListBinding extends VideoGroupListBinding {

    /**
     * Slot numbers here must match the indices read in the private constructor; a changed number
     * hands the wrong view to a field or fails the cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_top_container, 1);
        sparseIntArray.put(R.id.rv_list, 2);
        sparseIntArray.put(R.id.pb_list, 3);
        sparseIntArray.put(R.id.iv_empty, 4);
        sparseIntArray.put(R.id.tv_empty_title, 5);
        sparseIntArray.put(R.id.tv_empty_message, 6);
        sparseIntArray.put(R.id.group_empty, 7);
        sparseIntArray.put(R.id.fl_ad_container, 8);
    }

    public FolderListBinding(View view) {
        this(view, mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private FolderListBinding(View view, Object[] bindings) {
        // fl_top_container (slot 1) goes to contentContainer and fl_ad_container (slot 8) goes to
        // emptyContainer; group_empty, pb_list and rv_list fill groupView, progressBar and
        // recyclerView.
        super(null, view, (FrameLayout) bindings[1], (FrameLayout) bindings[8], (Group) bindings[7], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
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

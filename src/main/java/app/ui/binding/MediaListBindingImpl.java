/*
 * Media-list binding that finds its own views. The public constructor maps the root into seven
 * slots and hands a group, the progress bar and the recycler view to ProgressListBinding. Nothing
 * is bound by expression, so each pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class MediaListBindingImpl extends ProgressListBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_all_videos_recycler, 1);
        sViewsWithIds.put(R.id.pb_list, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty_title, 4);
        sViewsWithIds.put(R.id.tv_empty_message, 5);
        sViewsWithIds.put(R.id.group_empty, 6);
    }

    public MediaListBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    /**
     * contentGroup receives slot 6, the group_empty entry, progressBar receives slot 2 and
     * recyclerView slot 1. Slot 0 is the root ConstraintLayout, whose tag is then cleared.
     */
    private MediaListBindingImpl(View root, Object[] bindings) {
        super(null, root, (Group) bindings[6]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first pass; its flag replaces the all-ones field initializer, which has run
        // by this point.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Track-row binding whose rebind cycle is a single flag: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings checks it, and executeBindings zeroes it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class ListItemBinding extends BaseDetailBinding {
    public long dirtyFlags;
    
    /**
     * View id to slot index, with values 1 through 9.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /** The id table under the name the DataBinderMapper reads it by. */
    public static final SparseIntArray sViewsWithIds = idMap;
    static {
        idMap.put(R.id.ll_track_details, 1);
        idMap.put(R.id.tv_track_subtitle, 2);
        idMap.put(R.id.ll_track_3, 3);
        idMap.put(R.id.iv_track_icon, 4);
        idMap.put(R.id.tv_track_status, 5);
        idMap.put(R.id.tv_track_title, 6);
        idMap.put(R.id.tv_track_status2, 7);
        idMap.put(R.id.fl_track_container, 8);
        idMap.put(R.id.guideline_track_end, 9);
    }
    
    public ListItemBinding(DataBindingComponent component, View root, FrameLayout cover,
            TextView status,
            LinearLayout title, TextView name,
            ImageFilterView button, TextView icon) {
        // Forwarded by position, so cover becomes the base container, status the title view, and
        // so on down the base constructor's order.
        super(component, root, cover,
                status, title, name, button, icon);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind; no view values are applied.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}

/*
 * Concrete track-row binding that tracks one dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 * executeBindings writes no view properties, so a rebind only resets the flag.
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

public final class DetailItemBinding extends BaseDetailBinding {
    /**
     * Starts at 0, the long default, so no rebind is pending until invalidateAll runs.
     */
    public long dirtyFlags;
    
    /**
     * Maps layout view ids to binding slot indexes 1 through 9.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /** The id table under the name the DataBinderMapper reads it by. */
    public static final SparseIntArray sViewsWithIds = idMap;
    static {
        idMap.put(R.id.ll_track_details, 1);
        idMap.put(R.id.guideline_track_2, 2);
        idMap.put(R.id.tv_track_subtitle, 3);
        idMap.put(R.id.iv_track_icon, 4);
        idMap.put(R.id.tv_track_status, 5);
        idMap.put(R.id.tv_track_title, 6);
        idMap.put(R.id.tv_track_status2, 7);
        idMap.put(R.id.guideline_track_start, 8);
        idMap.put(R.id.fl_track_container, 9);
    }

    public DetailItemBinding(DataBindingComponent component, View root, FrameLayout container,
                          TextView type,
                          LinearLayout title, TextView details,
                          ImageFilterView typeButton, TextView status) {
        // Arguments pass to the base by position, so the base field each one fills is set by the
        // base constructor's order, not by the parameter names here.
        super(component, root, container, type, title, details, typeButton, status);
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag under the lock before requestRebind keeps hasPendingBindings true until
        // the scheduled executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}

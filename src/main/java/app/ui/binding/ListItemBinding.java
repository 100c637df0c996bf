package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import databinding.BindingComponent;

public final class ListItemBinding extends BaseDetailBinding {
    /**
     * Starts at 0, so no bindings are pending until invalidateAll sets the flag.
     */
    public long dirtyFlags;
    
    public static final SparseIntArray idMap = new SparseIntArray();
    /** The id table under the name the DataBinderMapper reads it by. */
    public static final SparseIntArray sViewsWithIds = idMap;
    static {
        idMap.put(2131361998, 1);
        idMap.put(2131363124, 2);
        idMap.put(2131362427, 3);
        idMap.put(2131363160, 4);
        idMap.put(2131363162, 5);
        idMap.put(2131361921, 6);
        idMap.put(2131362958, 7);
        idMap.put(2131361907, 8);
        idMap.put(2131362315, 9);
    }
    
    /**
     * Arguments pass by position: cover fills container, status fills titleView, title fills
     * detailsLayout, name fills subtitleView, button fills iconView, icon fills statusView.
     */
    public ListItemBinding(BindingComponent component, View root, FrameLayout cover,
            TextView status,
            LinearLayout title, TextView name,
            ImageFilterView button, TextView icon) {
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

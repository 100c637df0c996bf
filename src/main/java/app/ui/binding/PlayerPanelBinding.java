/*
 * Binds a paged screen layout that has no bound expressions. The public constructor has
 * mapBindings fill a 9-slot array from viewIndices and passes seven of the views to
 * PagerControlsBinding. dirtyFlags then only records whether a binding pass is pending, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import com.zenlavex.hdvideoplayer.allformat.R;

public final class PlayerPanelBinding extends PagerControlsBinding {
    /**
     * Eight ids map to slots 1 to 8. btn_skip at slot 1 ends up as negativeButton and btn_next at
     * slot 7 as positiveButton.
     */
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    public PlayerPanelBinding(View root) {
        this(root, mapBindings(null, root, 9, null, viewIndices));
    }

    private PlayerPanelBinding(View root, Object[] o) {
        // Nine slots are the root plus the eight ids in viewIndices.
        // Slot mapping: 8 is the container, 7 positive, 1 negative, 2 title, 5 button bar, 3
        // group, 4 pager.
        super(null, root, (FrameLayout)o[8], (MaterialButton)o[7], (MaterialButton)o[1], (TextView)o[2], (LinearLayout)o[5], (Group)o[3], (ViewPager2)o[4]);
        // Slot 6 holds the view with id overlay_view. The cast throws ClassCastException at
        // construction if that view is not a MaterialButton.
        MaterialButton materialButton = (MaterialButton)o[6];
        ((ConstraintLayout)o[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while dirtyFlags holds the initial -1 or the 1 from invalidateAll, and false
            // once executeBindings has written 0.
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        sparseIntArray.put(R.id.btn_skip, 1);
        sparseIntArray.put(R.id.tv_onboarding_title, 2);
        sparseIntArray.put(R.id.group_onboarding_content_group, 3);
        sparseIntArray.put(R.id.view_pager, 4);
        sparseIntArray.put(R.id.ll_dots, 5);
        sparseIntArray.put(R.id.overlay_view, 6);
        sparseIntArray.put(R.id.btn_next, 7);
        sparseIntArray.put(R.id.fl_ad_container, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

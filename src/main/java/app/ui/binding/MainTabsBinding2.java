/*
 * Binds the main tabs screen, which has no bound expressions. The public constructor has
 * mapBindings fill a 9-slot array from viewIndices, and bindInclude wraps the panel found in slot
 * 2. The containers, icons, tab bar and pager then go to MainTabsBinding. bindInclude checks the
 * panel's required children in a fixed order and throws on the first one missing, so a broken
 * panel fails at construction. dirtyFlags only tracks whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.zenlavex.hdvideoplayer.allformat.R;

/**
 * Binding for the main tabs layout, with nine view slots. Slot 2 may hold an included layout,
 * which is wrapped in a PermissionGroupBinding or left null when it is absent. The layout has no bound
 * expressions.
 */
public final class MainTabsBinding2 extends MainTabsBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    public MainTabsBinding2(View root) {
        this(root, mapBindings(null, root, 9, null, viewIndices));
    }

    private MainTabsBinding2(View root, Object[] o2) {
        // Slot 1 has no entry in viewIndices. It is the inner ConstraintLayout, whose tag is
        // cleared below along with the root's.
        super(null, root, (FrameLayout)o2[4], (FrameLayout)o2[5], (ImageFilterView)o2[8], (ImageFilterView)o2[7], (ConstraintLayout)o2[1], bindInclude(o2[2]), (TabLayout)o2[3], (ViewPager2)o2[6]);
        ((ConstraintLayout)o2[1]).setTag(null);
        ((ConstraintLayout)o2[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returns null when no panel view was mapped, otherwise a PermissionGroupBinding over the
     * panel root and its rate button. mapBindings is given no include table, so slot 2 holds the
     * panel as a plain View and has to be wrapped here by hand.
     */
    private static PermissionGroupBinding bindInclude(Object object) {
        PermissionGroupBinding taggedHolder;
        l1: {
            if (object != null) {
                // Bind the included error layout; the first missing child view is reported by its id.
                View errorRoot = (View)object;
                // Before each check, missingId is set to the child about to be checked, so on
                // failure it holds that child's id. For example, with the button and icon present
                // but the close icon absent, the throw reports iv_home_rate_close.
                int missingId = R.id.btn_home_rate;
                MaterialButton materialButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(errorRoot, R.id.btn_home_rate);
                if (materialButton != null) {
                    missingId = R.id.iv_home_rate_icon;
                    if ((ImageFilterView)androidx.viewbinding.ViewBindings.findChildViewById(errorRoot, R.id.iv_home_rate_icon) != null) {
                        missingId = R.id.iv_home_rate_close;
                        if ((ImageFilterView)androidx.viewbinding.ViewBindings.findChildViewById(errorRoot, R.id.iv_home_rate_close) != null) {
                            // The root is cast only after three children have been found. A panel
                            // whose root is not a ConstraintLayout fails here with a
                            // ClassCastException.
                            ConstraintLayout errorLayout = (ConstraintLayout)errorRoot;
                            missingId = R.id.tv_home_rate_title;
                            if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(errorRoot, R.id.tv_home_rate_title) != null) {
                                missingId = R.id.tv_home_rate_message;
                                if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(errorRoot, R.id.tv_home_rate_message) != null) {
                                    taggedHolder = new PermissionGroupBinding(errorLayout, materialButton, errorLayout);
                                    break l1;
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name of the missing id, which
                // is used in the exception message.
                String resourceName = errorRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            taggedHolder = null;
        }
        return taggedHolder;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // There are no expressions, so 1 only marks a pass as pending until executeBindings
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.home_rate_panel, 2);
        sparseIntArray.put(R.id.tab_home_tab, 3);
        sparseIntArray.put(R.id.fl_top_container, 4);
        sparseIntArray.put(R.id.fl_ad_container, 5);
        sparseIntArray.put(R.id.vp_home_view_pager, 6);
        sparseIntArray.put(R.id.iv_second_icon, 7);
        sparseIntArray.put(R.id.iv_first_icon, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

/*
 * Main-screen binding whose only work is keeping the included toolbar binding in step with its own
 * state. invalidateAll marks both, and hasPendingBindings reports pending work in either.
 * executeBindings clears its own flag, then runs the toolbar's pass. Its views arrive ready-made
 * through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavex.hdvideoplayer.allformat.R;

public final class MainScreenBindingImpl extends MainNavigationBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the toolbar include at 1, and id-mapped views at 2 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // the toolbar layout is included at index 1 of the root
        sIncludes.setIncludes(0
            , new String[] {"main_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_loader, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty_title, 4);
        sViewsWithIds.put(R.id.tv_empty_message, 5);
        sViewsWithIds.put(R.id.group_empty, 6);
        sViewsWithIds.put(R.id.fcv_main_fragment_container, 7);
        sViewsWithIds.put(R.id.bottom_nav_main_bottom_navigation, 8);
        sViewsWithIds.put(R.id.rv_main_recycler, 9);
        sViewsWithIds.put(R.id.group_main_group, 10);
    }

    /**
     * toolbarInclude must be non-null, as invalidateAll, hasPendingBindings and executeBindings
     * call it without a check.
     */
    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, BottomNavigationView bottomNavigation,
            Group group, RecyclerView recyclerView, ToolbarBinding toolbarInclude,
            FragmentContainerView fragmentContainer, Group group1,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, bottomNavigation, group, recyclerView, toolbarInclude, fragmentContainer, group1, rootLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include here means a full refresh of this screen also rebinds the
        // toolbar.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after its own flags, so a toolbar with pending work keeps this binding reporting
        // true even when mDirtyFlags is 0.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass from within this one, so one rebind of the screen
        // covers both.
        executeBindingsOn(toolbarInclude);
    }
    /**
     * 0x2 marks a pending pass; the constructor never sets it, so it stays 0 until invalidateAll.
     */
    public  long mDirtyFlags;
}

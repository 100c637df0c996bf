/*
 * Base binding for the main screen. It holds bottom navigation, two Groups, a RecyclerView, a
 * fragment container, the root layout and an included toolbar binding as final fields. It takes no
 * variables, and onFieldChange ignores every change.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final Group group;
    public final RecyclerView recyclerView;
    /**
     * A nested binding, not a view; MainScreenBindingImpl forwards invalidation, pending checks
     * and passes to it.
     */
    public final ToolbarBinding toolbarInclude;
    public final FragmentContainerView fragmentContainer;
    public final Group group1;
    public final ConstraintLayout rootLayout;
    public MainNavigationBinding(DataBindingComponent _bindingComponent,
            View _root, BottomNavigationView bottomNavigation, Group group,
            RecyclerView recyclerView, ToolbarBinding toolbarInclude,
            FragmentContainerView fragmentContainer, Group group1,
            ConstraintLayout rootLayout) {
        // One local field slot is reserved here, where the single-view bindings reserve none.
        super(_bindingComponent, _root, 1);
        this.bottomNavigation = bottomNavigation;
        this.group = group;
        this.recyclerView = recyclerView;
        this.toolbarInclude = toolbarInclude;
        this.fragmentContainer = fragmentContainer;
        this.group1 = group1;
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for any change, so field changes trigger no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

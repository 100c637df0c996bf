/*
 * A plain view-binding holder that stores three views and returns root as the binding's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the layout fragment_home includes at slot 2 (the storage-permission group): its
 * root, which is also the container the home screen shows or hides, and its button.
 */
public final class PermissionGroupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ConstraintLayout container;

    /**
     * Views are stored as passed, with no null or type checks, so a wrong or null view only shows
     * up when it is later used.
     */
    public PermissionGroupBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout container) {
        this.root = root;
        this.button = button;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Static bridges from outside the package to three protected ViewDataBinding steps: collecting a
 * layout's views into an array, attaching an included layout's binding to its parent, and tagging
 * the root view with its binding.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The app's DataBinderMapperImpl builds most bindings inline instead of through a binding
 * constructor, so it needs the ViewDataBinding steps those constructors would run. Those steps are
 * protected there; this class lives in the same package to reach them.
 */
public final class InlinedBindings {
    private InlinedBindings() {
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        // A null component is passed, matching the app's empty DataBindingComponent.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}

package bindingcore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding base under the name the bindingcore.* bindings give it: g0.f_2 (the app's
 * ViewDataBinding base), constructor arguments in the decompiled order (root, local field count,
 * component).
 */
public abstract class BindingHolder extends g0.f_2 {

    protected BindingHolder(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /** g0.f_2.G, here so that Kotlin bindings can call it through this name. */
    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return G(root, numBindings, includes, viewsWithIds);
    }
}

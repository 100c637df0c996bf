package g0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The app's base for its hand-written bindings, under the name the decompiled code gives
 * ViewDataBinding. It maps the decompiled names onto the real ones: E = invalidateAll,
 * A = executeBindings, D = hasPendingBindings, H = requestRebind, I = setRootTag, B = run the
 * pending bindings now, G = mapBindings, and takes its constructor arguments in the decompiled
 * order (root, local field count, component). Each pair E/invalidateAll, A/executeBindings and
 * D/hasPendingBindings calls across, so a concrete binding overrides one name of each pair.
 */
public abstract class f_2 extends ViewDataBinding {

    /** The binding's root view (getRoot()). */
    public final View rootView;

    protected f_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = root;
    }

    public static Object[] G(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public void E() {
        invalidateAll();
    }

    public void A() {
        executeBindings();
    }

    public boolean D() {
        return hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        E();
    }

    @Override
    protected void executeBindings() {
        A();
    }

    @Override
    public boolean hasPendingBindings() {
        return D();
    }

    public void H() {
        requestRebind();
    }

    public void I(View view) {
        setRootTag(view);
    }

    public void B() {
        executeBindingsOn(this);
    }

    /** requestRebind under the names some of the bindings call it by. */
    public void scheduleRebind() {
        requestRebind();
    }

    /** Observers hear of the change and the binding is scheduled to rebind. */
    @Override
    public void notifyChange() {
        super.notifyChange();
        requestRebind();
    }

    /** notifyChange under the name some of the bindings call it by. */
    public void markDirty() {
        notifyChange();
    }

    /** setRootTag under the names some of the bindings call it by. */
    public void bindRoot(View view) {
        setRootTag(view);
    }

    public void setRootView(View view) {
        setRootTag(view);
    }

    public void view(View view) {
        setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package g0;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * The app's base for its binder mapper, under the name the decompiled code gives DataBinderMapper:
 * a = collectDependencies, b = getDataBinder for one view, c = getDataBinder for several views,
 * d = getLayoutId. The app's bindings take no component, so b and c are not given it.
 */
public abstract class a_2 extends DataBinderMapper {

    public abstract List a();

    public abstract ViewDataBinding b(int layoutId, View view);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public abstract int d(String tag);

    @Override
    @SuppressWarnings("unchecked")
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(layoutId, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return d(tag);
    }
}

package androidx.databinding;

/**
 * The app's DataBinderMapperImpl builds most bindings inline instead of through a binding
 * constructor, so it needs the ViewDataBinding steps those constructors would run. The one it
 * cannot reach through g0.f_2 is protected there; this class lives in the same package to reach it.
 */
public final class InlinedBindings {
    private InlinedBindings() {
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}

package g0;

/**
 * The binding component under the name the decompiled g0.f_2 bindings give it; the app's
 * DataBindingComponent has no members. It is also each of the other names the bindings give
 * the component, so it can be passed to any of their constructors.
 */
public interface b_2 extends bindingcore.BindingComponent, databinding.BindingComponent,
        databinding.DataBindingComponent {
}

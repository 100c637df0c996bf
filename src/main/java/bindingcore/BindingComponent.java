package bindingcore;

/**
 * The binding component under the name the bindingcore.* bindings give it; the app's
 * DataBindingComponent has no members. It is also the name some databinding.* bindings give it.
 */
public interface BindingComponent extends databinding.DataBindingComponent {
}

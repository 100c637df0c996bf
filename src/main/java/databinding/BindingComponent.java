package databinding;

/**
 * The binding component under the name the databinding.* bindings give it; the app's
 * DataBindingComponent has no members.
 */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}

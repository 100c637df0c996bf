package databinding;

/**
 * The binding component under the name some databinding.* bindings give it; the app's
 * DataBindingComponent has no members.
 */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}

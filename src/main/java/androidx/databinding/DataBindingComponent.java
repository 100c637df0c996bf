package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this interface into every app that
 * uses data binding, with one getter per binding-adapter class that needs an instance; the app's
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}

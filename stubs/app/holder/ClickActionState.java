// Stand-in for a closure holder of the shipped build (its class merged with others, its fields
// unnamed there): the fields app/splash/ClickActionListener reads.
package app.holder;

/** Holds the values a posted click action works on. */
public final class ClickActionState {
    public int state;
    public Object binding;
    public Object updateManager;
    public Object helper;
    public Object handler;
    public Object pendingRunnable;
}

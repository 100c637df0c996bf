/*
 * Stateless key class exposed through a single shared INSTANCE.
 */
package coroutines;

public final class ContinuationInterceptorKey implements Key {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();

}

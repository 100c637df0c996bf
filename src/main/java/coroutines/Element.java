/*
 * A context that is also one entry, identified by the key it returns.
 */
package coroutines;

public interface Element extends CoroutineContext {
    Key getKey();
}

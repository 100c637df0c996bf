/*
 * Context contract: fold over its contents, get or remove an entry by key, and combine contexts
 * with plus.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}

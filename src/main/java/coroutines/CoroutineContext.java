package coroutines;

import kotlin.jvm.functions.Function2;

/**
 * Contexts combine with plus and shrink with minusKey. Elements are looked up by Key.
 */
public interface CoroutineContext {
    Object fold(Object obj, Function2 function2);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}

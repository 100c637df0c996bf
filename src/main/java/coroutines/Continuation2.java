package coroutines;

/**
 * resumeWith receives the outcome that continues the suspended work.
 */
public interface Continuation2 {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}

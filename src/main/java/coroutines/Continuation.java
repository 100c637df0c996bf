/*
 * The callback form of suspended work: its context plus one resume entry point.
 */
package coroutines;

/**
 * resumeWith receives the outcome that continues the suspended work.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}

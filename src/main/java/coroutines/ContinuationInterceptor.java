package coroutines;

/**
 * interceptContinuation returns the continuation to use instead. Released ones go back through
 * releaseInterceptedContinuation.
 */
public interface ContinuationInterceptor extends Element {

    Continuation2 interceptContinuation(Continuation2 continuation2);

    void releaseInterceptedContinuation(Continuation2 continuation2);
}

/*
 * Context element that can wrap a continuation and later be asked to release a wrapped one.
 */
package coroutines;

public interface ContinuationInterceptor extends Element {

    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}

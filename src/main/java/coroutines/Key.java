package coroutines;

/**
 * Identifies an Element inside a CoroutineContext; contexts look entries up by it.
 */
public interface Key {
}

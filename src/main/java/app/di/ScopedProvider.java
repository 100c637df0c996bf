package app.di;

import com.google.firebase.perf.FirebasePerformance_Factory;

import javax.inject.Provider;

/**
 * Provider that creates its instance once and then returns the cached value.
 */
public final class ScopedProvider implements Provider<Object> {
    /**
     * Compared by identity, so a factory result of null still counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Creates the instance; set to {@code null} once {@link #instance} is set.
     */
    public volatile FirebasePerformance_Factory factory;

    /**
     * get() calls the factory only while this field holds UNINITIALIZED.
     */
    public volatile Object instance;

    @Override
    public final Object get() {
        // Double-checked locking: the first check skips the lock once a value is cached. The local
        // copy avoids rereading the volatile.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // A recursive call may already have stored a different value.
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The factory is no longer needed once the instance is cached.
                    factory = null;
                }
            }
        }
        return result;
    }
}

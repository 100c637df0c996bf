// Stand-in for access to lifecycle's Kotlin-internal DispatchQueue and its private enqueue step
// (Kotlin code cannot name the class): lives in its package so app.dispatch.SwitchRunnable kind 17
// can queue a runnable on it.
package androidx.lifecycle;

import java.lang.reflect.Method;

public final class DispatchQueueAccess {
    private DispatchQueueAccess() {
    }

    public static void enqueue(Object queue, Runnable runnable) {
        try {
            Method enqueue = DispatchQueue.class.getDeclaredMethod("enqueue", Runnable.class);
            enqueue.setAccessible(true);
            enqueue.invoke((DispatchQueue) queue, runnable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

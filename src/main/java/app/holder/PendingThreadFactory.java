/*
 * Threads are returned unstarted, and each name ends with that thread's own id, e.g.
 * OS_PENDING_EXECUTOR_42.
 */
package app.holder;

import java.util.concurrent.ThreadFactory;

/**
 * Names each pending-task thread OS_PENDING_EXECUTOR_ plus its thread id.
 */
public final class PendingThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("OS_PENDING_EXECUTOR_" + thread.getId());
        return thread;
    }
}

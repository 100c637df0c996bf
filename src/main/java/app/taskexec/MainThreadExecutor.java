/*
 * Adapts a Handler to the Executor interface: execute posts the runnable, so it runs later on the
 * handler's thread instead of in the caller.
 */
package app.taskexec;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.holder.TaskHelper;

/**
 * Executor chosen by kind; kind 0 posts each command to the TaskHelper's main-thread handler.
 */
public final class MainThreadExecutor implements Executor {
    public final TaskHelper helper;
    public final int kind;

    public MainThreadExecutor(TaskHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) helper.executor).post(command);
    }
}

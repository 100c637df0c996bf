/*
 * All three fields must be set before run. If innerTask throws, onTaskRan is not called for that
 * taskId.
 */
package app.holder;

/**
 * A task queued by TaskHelper.submitTask; when the last queued task has run, the pending executor
 * shuts down.
 */
public final class PendingTask implements Runnable {
    public TaskHelper controller;
    public Runnable innerTask;
    public long taskId;

    @Override
    public void run() {
        innerTask.run();
        controller.onTaskRan(taskId);
    }
}

// Stand-in for IAB OMID's async task queue (OMID is not served): runs the queued
// tasks.ResultTask instances one after another on a single background thread.
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final ArrayDeque<ResultTask> pending = new ArrayDeque<>();
    public ResultTask currentTask;

    public void enqueue(ResultTask task) {
        task.taskQueue = this;
        pending.add(task);
        if (currentTask == null) {
            runNext();
        }
    }

    public void runNext() {
        ResultTask next = pending.poll();
        currentTask = next;
        if (next != null) {
            next.executeOnExecutor(executor, new Object[0]);
        }
    }
}

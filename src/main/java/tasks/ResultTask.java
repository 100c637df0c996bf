/*
 * Base AsyncTask whose result is handled as a String. onPostExecute casts the result and calls
 * deliverResult, which clears an attached TaskQueue's current task and asks it to run the next.
 */
package tasks;

import app.holder.StateHolder;

import android.os.AsyncTask;

public abstract class ResultTask extends AsyncTask {
    public final StateHolder listener;
    public TaskQueue taskQueue;

    public ResultTask(StateHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(Object json) {
        deliverResult((String) json);
    }

    public void deliverResult(String json) {
        if (taskQueue != null) {
            // The finished task is cleared from the queue before runNext() is asked to start
            // another.
            taskQueue.currentTask = null;
            taskQueue.runNext();
        }
    }

}

/*
 * Resets the shared StateHolder's state to null off the main thread, then, through ResultTask,
 * lets any attached queue move on.
 */
package tasks;

import app.holder.StateHolder;

public final class ClearListenerTask extends ResultTask {

    public ClearListenerTask(StateHolder listener) {
        super(listener);
    }

    @Override
    public final Object doInBackground(Object[] paramVarArgs) {
        listener.state = null;
        return null;
    }
}

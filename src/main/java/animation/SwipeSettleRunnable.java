/*
 * Advances the behavior's drag-helper settle animation once per animation frame, reposting itself
 * on the view while settling continues; when it stops, it reports the dismissal to the behavior's
 * listener if one was requested and a listener is set.
 */
package animation;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissInternals;

public final class SwipeSettleRunnable implements Runnable {

    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SwipeSettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override public void run() {
        // If the drag helper is null, no repost happens and the dismiss check runs immediately.
        if (SwipeDismissInternals.dragHelper(behavior) != null && SwipeDismissInternals.dragHelper(behavior).continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else if (dismiss && behavior.getListener() != null) {
            behavior.getListener().onDismiss(view);
        }
    }
}

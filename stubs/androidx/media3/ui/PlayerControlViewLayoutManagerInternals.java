// Stand-in for media3's package-private PlayerControlViewLayoutManager: only what
// app/splash/ClickActionListener names.
package androidx.media3.ui;

import android.animation.AnimatorSet;

/** Runs the overflow show and hide animations of the controls. */
public final class PlayerControlViewLayoutManagerInternals {
    public final AnimatorSet overflowShowAnimator = new AnimatorSet();
    public final AnimatorSet overflowHideAnimator = new AnimatorSet();

    /** Stops what runs before another animation starts. */
    public void resetHideCallbacks() {
        // Only cancels overflow animators; media3 instead reschedules the timed hide.
        overflowShowAnimator.cancel();
        overflowHideAnimator.cancel();
    }
}

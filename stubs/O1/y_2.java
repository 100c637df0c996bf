// Stand-in for a package-private internal of media3's PlayerControlView layout manager (obfuscated): only what app/splash/ClickActionListener names.
package O1;

import android.animation.AnimatorSet;

/** Runs the show (q) and hide (r) animations of the controls. */
public final class y_2 {
    public final AnimatorSet q = new AnimatorSet();
    public final AnimatorSet r = new AnimatorSet();

    /** Stops what runs before another animation starts. */
    public void g() {
        q.cancel();
        r.cancel();
    }
}

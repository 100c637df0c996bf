// Stand-in for access to ActionBarOverlayLayout's package-private animation fields
// (mCurrentActionBarTopAnimator, mAnimatingForFling): lives in appcompat's package so
// animation.AnimationCallback can reset them.
package androidx.appcompat.widget;

public final class ActionBarOverlayInternals {
    private ActionBarOverlayInternals() {
    }

    public static void clearTopAnimation(ActionBarOverlayLayout layout) {
        layout.mCurrentActionBarTopAnimator = null;
        layout.mAnimatingForFling = false;
    }
}

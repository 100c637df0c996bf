// Stand-in for access to BottomSheetBehavior's package-private setStateInternal and viewRef
// (Material 1.9.0): lives in Material's package so animation.AnimationCallback can use them.
package com.google.android.material.bottomsheet;

import java.lang.ref.WeakReference;

public final class BottomSheetInternals {
    private BottomSheetInternals() {
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }

    public static WeakReference<?> viewRef(BottomSheetBehavior<?> behavior) {
        return behavior.viewRef;
    }
}

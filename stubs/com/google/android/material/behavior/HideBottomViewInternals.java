// Stand-in for access to HideBottomViewOnScrollBehavior's private currentAnimator (Material
// 1.9.0): lives in Material's package so animation.AnimationCallback can clear it.
package com.google.android.material.behavior;

import java.lang.reflect.Field;

public final class HideBottomViewInternals {
    private HideBottomViewInternals() {
    }

    public static void clearCurrentAnimator(HideBottomViewOnScrollBehavior<?> behavior) {
        try {
            Field field = HideBottomViewOnScrollBehavior.class.getDeclaredField("currentAnimator");
            field.setAccessible(true);
            field.set(behavior, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

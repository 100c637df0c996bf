// Stand-in for access to androidx.fragment internals that Kotlin code cannot reach: Fragment's
// package-private getEnterTransitionCallback(), the internal SpecialEffectsController.Operation's
// fragment and the internal FragmentTransition.PLATFORM_IMPL. Lives in Fragment's package (Java
// sees Kotlin-internal classes) so app.events.CallbackRunner can use them.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class FragmentInternals {
    private FragmentInternals() {
    }

    public static SharedElementCallback enterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }

    public static Fragment operationFragment(Object operation) {
        return ((SpecialEffectsController.Operation) operation).getFragment();
    }

    public static Object platformTransitionImpl() {
        return FragmentTransition.PLATFORM_IMPL;
    }
}

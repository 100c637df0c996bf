// Stand-in for access to androidx.fragment internals that Kotlin code cannot reach: Fragment's
// package-private getEnterTransitionCallback(), the internal SpecialEffectsController.Operation's
// fragment and the internal FragmentTransition's PLATFORM_IMPL and setViewVisibility. Lives in
// Fragment's package (Java sees Kotlin-internal classes) so app.events.CallbackRunner and
// app.callbacks.ActionRunnable can use them.
package androidx.fragment.app;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;
import java.util.List;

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

    /** FragmentTransition.setViewVisibility(views, visibility), as app/callbacks/ActionRunnable kind 21 calls it. */
    @SuppressWarnings("unchecked")
    public static void setViewVisibility(int visibility, ArrayList<?> views) {
        FragmentTransition.setViewVisibility((List<? extends View>) views, visibility);
    }
}

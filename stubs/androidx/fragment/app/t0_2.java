// Stand-in for fragment's obfuscated transition helper as app/callbacks/ActionRunnable (kind 21)
// names it: a(visibility, views) is FragmentTransition.setViewVisibility(views, visibility).
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class t0_2 {
    private t0_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(int visibility, ArrayList<?> views) {
        FragmentTransition.setViewVisibility((List<? extends View>) views, visibility);
    }
}

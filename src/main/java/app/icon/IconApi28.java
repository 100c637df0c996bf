/*
 * Each getter casts the argument to Icon, so any other type throws ClassCastException. getResId
 * and getResPackage apply to resource icons, and getUri to URI icons.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * API 28+ Icon getters; the argument must be an android.graphics.drawable.Icon.
 */
public final class IconApi28 {
    private IconApi28() {
    }

    public static int getResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getUri(Object icon) {
        return ((Icon) icon).getUri();
    }
}

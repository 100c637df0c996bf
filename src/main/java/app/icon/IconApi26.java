/*
 * The static call is kept in its own class; call it only on API 26 or later, where
 * Icon.createWithAdaptiveBitmap exists.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * API 26+ adaptive bitmap icons.
 */
public final class IconApi26 {
    private IconApi26() {
    }

    public static Icon createWithAdaptiveBitmap(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}

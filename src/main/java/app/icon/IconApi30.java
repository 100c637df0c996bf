/*
 * The API 30 call is kept in its own class; call it only on API 30 or later.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * API 30+ adaptive bitmap icons read from a content URI.
 */
public final class IconApi30 {
    private IconApi30() {
    }

    public static Icon createWithAdaptiveBitmapContentUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}

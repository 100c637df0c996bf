// Stand-in for access to MediaDescriptionCompat's package-private constructor and its private
// framework-description field (androidx.media keeps them internal): lives in its package so
// app.player.TypedParcelableCreator can rebuild a compat description from a framework one.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Field;

public final class MediaDescriptionInternals {
    private MediaDescriptionInternals() {
    }

    public static MediaDescriptionCompat create(String mediaId, CharSequence title, CharSequence subtitle,
            CharSequence description, Bitmap icon, Uri iconUri, Bundle extras, Uri mediaUri) {
        return new MediaDescriptionCompat(mediaId, title, subtitle, description, icon, iconUri, extras, mediaUri);
    }

    public static void setFrameworkDescription(MediaDescriptionCompat compat, MediaDescription description) {
        try {
            Field field = MediaDescriptionCompat.class.getDeclaredField("mDescriptionFwk");
            field.setAccessible(true);
            field.set(compat, description);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

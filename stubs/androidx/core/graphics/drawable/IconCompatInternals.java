// Stand-in for access to IconCompat's package-private members (the IconCompat(int) constructor,
// mObj1, mTintMode, DEFAULT_TINT_MODE, createLegacyIconFromAdaptiveIcon) that androidx.core keeps
// internal: lives in IconCompat's package so app.icon.IconCompatUtils can use them.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

public final class IconCompatInternals {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = IconCompat.DEFAULT_TINT_MODE;

    private IconCompatInternals() {
    }

    public static IconCompat create(int type) {
        return new IconCompat(type);
    }

    public static Object obj1(IconCompat icon) {
        return icon.mObj1;
    }

    public static void setObj1(IconCompat icon, Object obj1) {
        icon.mObj1 = obj1;
    }

    public static PorterDuff.Mode tintMode(IconCompat icon) {
        return icon.mTintMode;
    }

    public static Bitmap createLegacyIconFromAdaptiveIcon(Bitmap adaptiveIconBitmap, boolean addShadow) {
        return IconCompat.createLegacyIconFromAdaptiveIcon(adaptiveIconBitmap, addShadow);
    }
}

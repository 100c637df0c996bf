/*
 * Converts between platform Icon objects and IconCompat in both directions. fromIcon reads an
 * Icon's type, resource package and id, and URI through getType, getResPackage, getResId and
 * getUri. On API 28 and newer those helpers call IconApi28; on older releases they call the Icon's
 * public method of the same name by reflection, and on failure they log and return a fallback
 * value. toIcon goes the other way: it builds an Icon from the IconCompat's stored object and int
 * fields according to its type, then applies the tint list and tint mode. loadDrawable forwards
 * straight to Icon.loadDrawable.
 */
package app.icon;

import static android.os.Build.VERSION.SDK_INT;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconCompatInternals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class IconCompatUtils {
    /**
     * A null icon throws NullPointerException. Resource icons are rebuilt from their package and
     * id with no Resources. URI icons keep their URI as a string. Every other type keeps a
     * reference to the original Icon, so toIcon later returns that same object.
     */
    public static IconCompat fromIcon(Icon icon) {
        if (icon == null) {
            throw null;
        } else {
            // An unknown type (also when reflection failed), data and any other type wrap the
            // platform Icon unchanged in an IconCompat of unknown type.
            switch (getType(icon)) {
                case IconCompat.TYPE_UNKNOWN: {
                    IconCompat compat = IconCompatInternals.create(IconCompat.TYPE_UNKNOWN);
                    IconCompatInternals.setObj1(compat, icon);
                    return compat;
                }
                case IconCompat.TYPE_RESOURCE:
                    // Below API 28, if reflection fails, getResPackage's null and getResId's 0 are
                    // passed straight into createWithResource.
                    return IconCompat.createWithResource(null, getResPackage(icon), getResId(icon));
                case IconCompat.TYPE_DATA:
                default: {
                    IconCompat compat = IconCompatInternals.create(IconCompat.TYPE_UNKNOWN);
                    IconCompatInternals.setObj1(compat, icon);
                    return compat;
                }
                case IconCompat.TYPE_URI: {
                    // getUri returns null when reflection fails, and that null ends in a
                    // NullPointerException here rather than in an empty icon.
                    Uri uri = getUri(icon);
                    if (uri == null) {
                        throw null;
                    } else {
                        String uriString = uri.toString();
                        if (uriString != null) {
                            // Both URI types store the URI as a string; only the type value
                            // differs.
                            IconCompat compat = IconCompatInternals.create(IconCompat.TYPE_URI);
                            IconCompatInternals.setObj1(compat, uriString);
                            return compat;
                        } else {
                            throw null;
                        }
                    }
                }
                case IconCompat.TYPE_URI_ADAPTIVE_BITMAP: {
                    Uri uri = getUri(icon);
                    if (uri == null) {
                        throw null;
                    } else {
                        String uriString = uri.toString();
                        if (uriString != null) {
                            IconCompat compat = IconCompatInternals.create(IconCompat.TYPE_URI_ADAPTIVE_BITMAP);
                            IconCompatInternals.setObj1(compat, uriString);
                            return compat;
                        } else {
                            throw null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Below API 28 the id comes from the Icon's public getResId through reflection. Any reflection
     * failure is logged and returns 0, so the result alone does not show whether the lookup
     * failed.
     */
    public static int getResId(Object icon) {
        if (SDK_INT >= Build.VERSION_CODES.P) {
            return IconApi28.getResId(icon);
        } else {
            try {
                Method method = icon.getClass().getMethod("getResId");
                return (Integer) method.invoke(icon);
            } catch (NoSuchMethodException e) {
                Log.e("IconCompat", "Unable to get icon resource", e);
            } catch (IllegalAccessException e) {
                Log.e("IconCompat", "Unable to get icon resource", e);
            } catch (InvocationTargetException e) {
                Log.e("IconCompat", "Unable to get icon resource", e);
            }

            return 0;
        }
    }

    /**
     * Uses the same reflective path as getResId, but a failure is logged and returns null instead
     * of a package name.
     */
    public static String getResPackage(Object icon) {
        if (SDK_INT >= Build.VERSION_CODES.P) {
            return IconApi28.getResPackage(icon);
        } else {
            try {
                Method method = icon.getClass().getMethod("getResPackage");
                return (String) method.invoke(icon);
            } catch (NoSuchMethodException e) {
                Log.e("IconCompat", "Unable to get icon package", e);
            } catch (IllegalAccessException e) {
                Log.e("IconCompat", "Unable to get icon package", e);
            } catch (InvocationTargetException e) {
                Log.e("IconCompat", "Unable to get icon package", e);
            }

            return null;
        }
    }

    /**
     * The TYPE_UNKNOWN returned on failure makes fromIcon wrap the icon as-is.
     */
    public static int getType(Object icon) {
        if (SDK_INT >= Build.VERSION_CODES.P) {
            return IconApi28.getType(icon);
        } else {
            try {
                Method method = icon.getClass().getMethod("getType");
                return (Integer) method.invoke(icon);
            } catch (NoSuchMethodException e) {
                Log.e("IconCompat", "Unable to get icon type " + icon, e);
            } catch (IllegalAccessException e) {
                Log.e("IconCompat", "Unable to get icon type " + icon, e);
            } catch (InvocationTargetException e) {
                Log.e("IconCompat", "Unable to get icon type " + icon, e);
            }

            return IconCompat.TYPE_UNKNOWN;
        }
    }

    /**
     * On API 28 and newer the URI comes from IconApi28. Below that, a failed reflective call is
     * logged and returns null.
     */
    @Nullable
    public static Uri getUri(@NonNull Object icon) {
        if (SDK_INT >= Build.VERSION_CODES.P) {
            return IconApi28.getUri(icon);
        } else {
            try {
                Method method = icon.getClass().getMethod("getUri");
                return (Uri) method.invoke(icon);
            } catch (NoSuchMethodException e) {
                Log.e("IconCompat", "Unable to get icon uri", e);
            } catch (IllegalAccessException e) {
                Log.e("IconCompat", "Unable to get icon uri", e);
            } catch (InvocationTargetException e) {
                Log.e("IconCompat", "Unable to get icon uri", e);
            }

            return null;
        }
    }

    /**
     * The Icon resolves its own drawable using the given context.
     */
    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }


    /**
     * Builds a new platform Icon from the IconCompat's type and its stored fields. TYPE_UNKNOWN
     * returns the wrapped Icon itself and leaves early, so the tint steps at the end only touch
     * newly built icons. The context is read only for adaptive URI icons below API 30.
     */
    public static Icon toIcon(IconCompat iconCompat, Context context) {
        Icon loadedIcon;
        Icon icon;
        ColorStateList tintList;
        switch (iconCompat.mType) {
            case IconCompat.TYPE_UNKNOWN:
                return (Icon) IconCompatInternals.obj1(iconCompat);
            case IconCompat.TYPE_BITMAP:
                icon = Icon.createWithBitmap((Bitmap) IconCompatInternals.obj1(iconCompat));
                break;
            case IconCompat.TYPE_RESOURCE:
                String resPackage;
                if (iconCompat.mType == IconCompat.TYPE_UNKNOWN) {
                    resPackage = getResPackage(IconCompatInternals.obj1(iconCompat));
                } else {
                    if (iconCompat.mType != IconCompat.TYPE_RESOURCE) {
                        throw new IllegalStateException("called getResPackage() on " + iconCompat);
                    }

                    // A non-empty mString1 holds the package. Otherwise the stored resource string
                    // is cut at its first colon, so pkg:drawable/name gives pkg, and a string with
                    // no colon is used whole.
                    if (iconCompat.mString1 != null && !TextUtils.isEmpty(iconCompat.mString1)) {
                        resPackage = iconCompat.mString1;
                    } else {
                        resPackage = ((String) IconCompatInternals.obj1(iconCompat)).split(":", -1)[0];
                    }
                }

                icon = Icon.createWithResource(resPackage, iconCompat.mInt1);
                break;
            case IconCompat.TYPE_DATA:
                // The stored byte array is read starting at offset mInt1, for mInt2 bytes.
                icon = Icon.createWithData((byte[]) IconCompatInternals.obj1(iconCompat), iconCompat.mInt1, iconCompat.mInt2);
                break;
            case IconCompat.TYPE_URI:
                icon = Icon.createWithContentUri((String) IconCompatInternals.obj1(iconCompat));
                break;
            case IconCompat.TYPE_ADAPTIVE_BITMAP:
                // Adaptive bitmap icons need API 26. Older releases get a plain bitmap icon, which
                // createLegacyIconFromAdaptiveIcon derives from the adaptive bitmap.
                if (SDK_INT >= Build.VERSION_CODES.O) {
                    icon = IconApi26.createWithAdaptiveBitmap((Bitmap) IconCompatInternals.obj1(iconCompat));
                } else {
                    icon = Icon.createWithBitmap(IconCompatInternals.createLegacyIconFromAdaptiveIcon((Bitmap) IconCompatInternals.obj1(iconCompat), false));
                }
                break;
            case IconCompat.TYPE_URI_ADAPTIVE_BITMAP:
                // API 30 and newer take the URI directly. Older releases must open and decode the
                // image themselves, which is why a Context is required only on this path.
                if (SDK_INT >= Build.VERSION_CODES.R) {
                    icon = IconApi30.createWithAdaptiveBitmapContentUri(iconCompat.getUri());
                } else {
                    if (context == null) {
                        throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.getUri());
                    }

                    Uri uri = iconCompat.getUri();
                    String scheme = uri.getScheme();
                    InputStream inputStream = null;
                    InputStream contentStream = null;
                    // content and file URIs are opened through the ContentResolver. Any other
                    // scheme, including no scheme, is treated as a plain file path taken from the
                    // stored string.
                    if (!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            inputStream = new FileInputStream(new File((String) IconCompatInternals.obj1(iconCompat)));
                        } catch (FileNotFoundException e) {
                            Log.w("IconCompat", "Unable to load image from path: " + uri, e);
                        }
                    } else {
                        try {
                            contentStream = context.getContentResolver().openInputStream(uri);
                        } catch (Exception e) {
                            Log.w("IconCompat", "Unable to load image from URI: " + uri, e);
                        }
                        inputStream = contentStream;
                    }

                    // Either open path logs a warning and leaves the stream null on failure, and
                    // that null becomes this IllegalStateException.
                    if (inputStream == null) {
                        throw new IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.getUri());
                    } else {
                        // The decoded bitmap follows the same API 26 split as the
                        // TYPE_ADAPTIVE_BITMAP case above.
                        if (SDK_INT >= Build.VERSION_CODES.O) {
                            loadedIcon = IconApi26.createWithAdaptiveBitmap(BitmapFactory.decodeStream(inputStream));
                        } else {
                            loadedIcon = Icon.createWithBitmap(IconCompatInternals.createLegacyIconFromAdaptiveIcon(BitmapFactory.decodeStream(inputStream), false));
                        }

                        icon = loadedIcon;
                    }
                }
                break;
            default:
                // Only the types above are handled.
                throw new IllegalArgumentException("Unknown type");
        }

        // Tint is applied after the Icon is built. The mode is set only when it differs from the
        // default IconCompat tint mode.
        if ((tintList = iconCompat.mTintList) != null) {
            icon.setTintList(tintList);
        }

        PorterDuff.Mode tintMode = IconCompatInternals.tintMode(iconCompat);
        if (tintMode != IconCompatInternals.DEFAULT_TINT_MODE) {
            icon.setTintMode(tintMode);
        }

        return icon;
    }
}

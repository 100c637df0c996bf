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

/**
 * From API 28 the IconApi28 accessors are used; older versions reach the same Icon getters by
 * reflection.
 */
public abstract class IconCompatUtils {
    public static IconCompat fromIcon(Icon icon) {
        if (icon == null) {
            // A null icon raises NullPointerException.
            throw null;
        } else {
            // Type -1 (reflection failed), type 3 and any unknown type wrap the platform Icon
            // unchanged in a type -1 IconCompat.
            switch (getType(icon)) {
                case -1: {
                    IconCompat compat = IconCompatInternals.create(-1);
                    IconCompatInternals.setObj1(compat, icon);
                    return compat;
                }
                case 2:
                    // Below API 28 a failed lookup gives a null package or resource id 0, and
                    // these are passed on as they are.
                    return IconCompat.createWithResource(null, getResPackage2(icon), getResId(icon));
                case 3:
                default: {
                    IconCompat compat = IconCompatInternals.create(-1);
                    IconCompatInternals.setObj1(compat, icon);
                    return compat;
                }
                case 4: {
                    Uri uri = getUri(icon);
                    PorterDuff.Mode defaultTintMode = IconCompatInternals.DEFAULT_TINT_MODE;
                    if (uri == null) {
                        // A null URI raises NullPointerException, as for a null icon.
                        throw null;
                    } else {
                        String uriString = uri.toString();
                        if (uriString != null) {
                            // Types 4 and 6 both store the URI as a string; only the type value
                            // differs.
                            IconCompat compat = IconCompatInternals.create(4);
                            IconCompatInternals.setObj1(compat, uriString);
                            return compat;
                        } else {
                            throw null;
                        }
                    }
                }
                case 6: {
                    Uri uri = getUri(icon);
                    PorterDuff.Mode defaultTintMode = IconCompatInternals.DEFAULT_TINT_MODE;
                    if (uri == null) {
                        throw null;
                    } else {
                        String uriString = uri.toString();
                        if (uriString != null) {
                            IconCompat compat = IconCompatInternals.create(6);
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
     * Only reflection failures are caught; they are logged and yield 0.
     */
    public static int getResId(Object iconApi28) {
        if (SDK_INT >= 28) {
            return IconApi28.getResId(iconApi28);
        } else {
            try {
                Method method = iconApi28.getClass().getMethod("getResId");
                return (Integer) method.invoke(iconApi28);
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

    public static String getResPackage2(Object iconApi28) {
        if (SDK_INT >= 28) {
            return IconApi28.getResPackage(iconApi28);
        } else {
            try {
                Method method = iconApi28.getClass().getMethod("getResPackage");
                return (String) method.invoke(iconApi28);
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
     * The -1 returned on failure makes fromIcon wrap the icon as-is.
     */
    public static int getType(Object iconApi28) {
        if (SDK_INT >= 28) {
            return IconApi28.getType(iconApi28);
        } else {
            try {
                Method method = iconApi28.getClass().getMethod("getType");
                return (Integer) method.invoke(iconApi28);
            } catch (NoSuchMethodException e) {
                Log.e("IconCompat", "Unable to get icon type " + iconApi28, e);
            } catch (IllegalAccessException e) {
                Log.e("IconCompat", "Unable to get icon type " + iconApi28, e);
            } catch (InvocationTargetException e) {
                Log.e("IconCompat", "Unable to get icon type " + iconApi28, e);
            }

            return -1;
        }
    }

    /**
     * Returns null when the reflective lookup fails.
     */
    @Nullable
    public static Uri getUri(@NonNull Object iconApi28) {
        if (SDK_INT >= 28) {
            return IconApi28.getUri(iconApi28);
        } else {
            try {
                Method method = iconApi28.getClass().getMethod("getUri");
                return (Uri) method.invoke(iconApi28);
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

    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }


    public static Icon toIcon(IconCompat iconCompat, Context context) {
        Icon loadedIcon;
        Icon icon;
        ColorStateList tintList;
        switch (iconCompat.mType) {
            // Returns early, so the tint list and tint mode below are never applied to a wrapped
            // Icon.
            case -1:
                return (Icon) IconCompatInternals.obj1(iconCompat);
            case 1:
                icon = Icon.createWithBitmap((Bitmap) IconCompatInternals.obj1(iconCompat));
                break;
            case 2:
                String resPackage2;
                if (iconCompat.mType == -1) {
                    resPackage2 = getResPackage2(IconCompatInternals.obj1(iconCompat));
                } else {
                    if (iconCompat.mType != 2) {
                        throw new IllegalStateException("called getResPackage() on " + iconCompat);
                    }

                    // Uses the stored package when it is non-empty. Otherwise it takes the text
                    // before the first ':'; for example, "com.example:drawable/icon" gives
                    // "com.example".
                    if (iconCompat.mString1 != null && !TextUtils.isEmpty(iconCompat.mString1)) {
                        resPackage2 = iconCompat.mString1;
                    } else {
                        resPackage2 = ((String) IconCompatInternals.obj1(iconCompat)).split(":", -1)[0];
                    }
                }

                icon = Icon.createWithResource(resPackage2, iconCompat.mInt1);
                break;
            case 3:
                icon = Icon.createWithData((byte[]) IconCompatInternals.obj1(iconCompat), iconCompat.mInt1, iconCompat.mInt2);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) IconCompatInternals.obj1(iconCompat));
                break;
            case 5:
                // Adaptive bitmap icons need API 26; older versions build a plain bitmap icon
                // instead.
                if (SDK_INT >= 26) {
                    icon = IconApi26.createWithAdaptiveBitmap((Bitmap) IconCompatInternals.obj1(iconCompat));
                } else {
                    icon = Icon.createWithBitmap(IconCompatInternals.createLegacyIconFromAdaptiveIcon((Bitmap) IconCompatInternals.obj1(iconCompat), false));
                }
                break;
            case 6:
                // Below API 30 the URI is opened and decoded here, which needs a Context.
                if (SDK_INT >= 30) {
                    icon = IconApi30.createWithAdaptiveBitmapContentUri(iconCompat.getUri());
                } else {
                    if (context == null) {
                        throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.getUri());
                    }

                    Uri uri = iconCompat.getUri();
                    String scheme = uri.getScheme();
                    InputStream inputStream = null;
                    InputStream contentStream = null;
                    // Schemes other than content and file are read as a plain file path taken from
                    // the stored string.
                    if (!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            FileInputStream fileStream = new FileInputStream(new File((String) IconCompatInternals.obj1(iconCompat)));
                            inputStream = fileStream;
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

                    if (inputStream == null) {
                        throw new IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.getUri());
                    } else {
                        if (SDK_INT >= 26) {
                            loadedIcon = IconApi26.createWithAdaptiveBitmap(BitmapFactory.decodeStream(inputStream));
                        } else {
                            loadedIcon = Icon.createWithBitmap(IconCompatInternals.createLegacyIconFromAdaptiveIcon(BitmapFactory.decodeStream(inputStream), false));
                        }

                        icon = loadedIcon;
                    }
                }
                break;
            default:
                // Only types -1 to 6 are handled.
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

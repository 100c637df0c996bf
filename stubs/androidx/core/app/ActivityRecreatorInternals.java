// Stand-in for core's package-private ActivityRecreator statics as app/callbacks/ActionRunnable
// (kind 20, an inlined ActivityCompat.recreate) names them: the ActivityThread class,
// Activity.mMainThread and Activity.mToken, ActivityThread's performStopActivity (3 and 2
// parameters) and requestRelaunchActivity, and the main-thread handler.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreatorInternals {
    public static final Class<?> activityThreadClass;
    public static final Field mainThreadField;
    public static final Field tokenField;
    public static final Method performStopActivity3ParamsMethod;
    public static final Method performStopActivity2ParamsMethod;
    public static final Method requestRelaunchActivityMethod;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        Class<?> thread = null;
        try {
            thread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        activityThreadClass = thread;
        mainThreadField = field("mMainThread");
        tokenField = field("mToken");
        performStopActivity3ParamsMethod = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
        performStopActivity2ParamsMethod = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class);
        // Looked up here on every API level; core's ActivityRecreator resolves
        // requestRelaunchActivity only on API 26 and 27 and leaves it null elsewhere, so on other
        // levels this field can be non-null where core's is null.
        requestRelaunchActivityMethod = method(thread, "requestRelaunchActivity", android.os.IBinder.class, List.class, List.class,
                int.class, boolean.class, android.content.res.Configuration.class,
                android.content.res.Configuration.class, boolean.class, boolean.class);
    }

    private ActivityRecreatorInternals() {
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameters) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}

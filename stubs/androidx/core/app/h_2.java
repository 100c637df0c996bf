// Stand-in for core's package-private ActivityRecreator statics (obfuscated) as
// app/callbacks/ActionRunnable (kind 20, an inlined ActivityCompat.recreate) names them:
// a the ActivityThread class, b Activity.mMainThread, c Activity.mToken, d/e ActivityThread's
// performStopActivity (3 and 2 parameters), f requestRelaunchActivity, g the main-thread handler.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class h_2 {
    public static final Class<?> a;
    public static final Field b;
    public static final Field c;
    public static final Method d;
    public static final Method e;
    public static final Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    static {
        Class<?> thread = null;
        try {
            thread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        a = thread;
        b = field("mMainThread");
        c = field("mToken");
        d = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
        e = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class);
        f = method(thread, "requestRelaunchActivity", android.os.IBinder.class, List.class, List.class,
                int.class, boolean.class, android.content.res.Configuration.class,
                android.content.res.Configuration.class, boolean.class, boolean.class);
    }

    private h_2() {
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

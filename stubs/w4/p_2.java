// Stand-in for Play Core's internal service connection (obfuscated): what app/splash/ClickActionListener calls.
package w4;

import android.os.Handler;
import android.os.Looper;

/** A connection to the Play Store's update service; its requests run on a handler. */
public final class p_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}

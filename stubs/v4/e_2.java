// Stand-in for Play Core's internal app update manager (obfuscated): what app/splash/ClickActionListener calls.
package v4;

import android.content.Context;

/** An update manager: its service (a) and context (b). */
public final class e_2 {
    public final k a;
    public final Context b;

    public e_2(k service, Context context) {
        this.a = service;
        this.b = context;
    }
}

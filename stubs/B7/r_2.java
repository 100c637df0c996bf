// Stand-in for Play Core's internal logger (obfuscated): what app/splash/ClickActionListener calls.
package B7;

import android.util.Log;

/** Logs under the "PlayCore" tag with a prefix b. */
public final class r_2 {
    public final String b;

    public r_2(String prefix) {
        this.b = prefix;
    }

    /** The prefix and the formatted message. */
    public static String h(String prefix, String format, Object[] args) {
        return prefix + " : " + String.format(java.util.Locale.US, format, args);
    }

    public void g(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", h(b, format, args));
        }
    }
}

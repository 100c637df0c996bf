// Stand-in for media3's Util.constrainValue under the name billing.CallbackDispatcher calls.
package util;

import androidx.media3.common.util.Util;

public final class Checks {
    private Checks() {
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}

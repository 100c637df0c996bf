package app.tls;

import org.conscrypt.Conscrypt;

/**
 * Provides utility methods for working with Conscrypt.
 */
public abstract class ConscryptSupport {

    /**
     * Returns whether Conscrypt is enabled.
     */
    public static boolean isConscryptEnabled() {
        return ConscryptFlags.CONSCRYPT_ENABLED;
    }

    /**
     * Returns whether the Conscrypt version is 2.1.0 or newer.
     */
    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        // Compares major, then minor. For example, 3.0.0 passes on major and 2.0.9 fails on minor.
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        // Any non-negative patch passes, so every 2.1.x qualifies.
        return version.patch() >= 0;
    }
}

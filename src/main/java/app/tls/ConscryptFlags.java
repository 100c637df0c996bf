/*
 * Evaluates Conscrypt availability once, when the class initializes, and keeps the answer as a
 * constant.
 */
package app.tls;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt can be used in this process (its classes are present and its native library loads).
 */
final class ConscryptFlags {
    static final boolean CONSCRYPT_ENABLED = isAvailable();

    private ConscryptFlags() {}

    private static boolean isAvailable() {
        try {
            // Loading with initialize false checks that the class is present without running
            // static initializers; a missing class or failed native link yields false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptFlags.class.getClassLoader());
            return Conscrypt.isAvailable();
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}

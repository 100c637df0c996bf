package app.tls;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared hostname verifier instance for Conscrypt.
 */
public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class declares no state of its own.
     */
    public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();
}

package app.tls;

import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared hostname verifier instance for Conscrypt.
 */
public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class declares no state of its own.
     */
    public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();

    /**
     * Conscrypt's own check is turned off: the HTTP client verifies the hostname itself after the
     * handshake.
     */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}

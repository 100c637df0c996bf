/*
 * Concrete subclass that builds an AdSessionStatePublisher from one string argument and adds
 * nothing else.
 */
package app.webview.bridge;

public final class NativeBridgeAdSession extends com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher {
    public NativeBridgeAdSession(String str) {
        super(str);
    }
}

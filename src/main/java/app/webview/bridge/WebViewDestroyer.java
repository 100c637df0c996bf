/*
 * Runnable that destroys the WebView taken from a native bridge publisher when it runs. The
 * constructor used sets the variant, 0 for NativeBridgePublisher and 1 for the Vungle publisher,
 * but both branches call destroy on the stored WebView.
 */
package app.webview.bridge;

import android.webkit.WebView;

import app.webview.vungle.VungleNativeBridgePublisher;

public final class WebViewDestroyer implements Runnable {
    public final int variant;
    public final WebView webView;

    public WebViewDestroyer(VungleNativeBridgePublisher vunglePublisher) {
        this.variant = 1;
        // The WebView reference is read here, so a later change to the publisher's field does not
        // change which view is destroyed.
        this.webView = vunglePublisher.webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.webView.destroy();
                return;
            default:
                this.webView.destroy();
                return;
        }
    }

    public WebViewDestroyer(NativeBridgePublisher nativeBridgePublisher) {
        this.variant = 0;
        this.webView = nativeBridgePublisher.webView;
    }
}

/*
 * WebView client that handles the loss of a WebView's renderer for a native ad bridge publisher.
 * It logs the event and, when the dead WebView is the one the publisher holds, replaces the
 * publisher's view reference with a ViewReference holding null. Variant 0 casts owner to
 * NativeBridgePublisher and any other value to the Vungle publisher; a mismatched owner throws
 * ClassCastException at the cast.
 */
package app.webview.bridge;

import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.reference.ViewReference;
import app.webview.vungle.VungleNativeBridgePublisher;

public final class WebViewRenderGoneClient extends WebViewClient {
    public final int variant;
    public final Object owner;

    public WebViewRenderGoneClient(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.variant) {
            case 0:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher publisher = (NativeBridgePublisher) this.owner;
                // Identity comparison: the reference is cleared only for the exact WebView object
                // the publisher holds.
                if (publisher.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    publisher.b = new ViewReference(null);
                }
                // The WebView is destroyed even when it is not the publisher's view.
                webView.destroy();
                // Returning true tells the framework the app has handled the renderer loss, so the
                // app process keeps running; the destroyed WebView must not be used afterwards.
                return true;
            default:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                // Same handling as variant 0, for the Vungle publisher type.
                com.iab.omid.library.vungle.publisher.AdSessionStatePublisher vunglePublisher = (VungleNativeBridgePublisher) this.owner;
                if (vunglePublisher.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    vunglePublisher.b = new ViewReference(null);
                }
                webView.destroy();
                return true;
        }
    }
}

// Stand-in for the Vungle OMID native-bridge publisher (OMID and Vungle are not served): a
// publisher that owns its own WebView.
package app.webview.vungle;

import android.webkit.WebView;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

import app.webview.reference.ViewReference;

public class VungleNativeBridgePublisher extends AdSessionStatePublisher {
    public WebView webView;

    public VungleNativeBridgePublisher(String adSessionId, WebView webView) {
        super(adSessionId);
        this.webView = webView;
        this.b = new ViewReference(webView);
    }
}

// Stand-in for the Mintegral OMID native-bridge publisher (OMID is not served): a publisher that
// owns its own WebView.
package app.webview.bridge;

import android.webkit.WebView;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

import app.webview.reference.ViewReference;

public class NativeBridgePublisher extends AdSessionStatePublisher {
    public WebView webView;

    public NativeBridgePublisher(String adSessionId, WebView webView) {
        super(adSessionId);
        this.webView = webView;
        this.b = new ViewReference(webView);
    }
}

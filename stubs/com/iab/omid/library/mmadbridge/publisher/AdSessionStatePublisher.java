// Stand-in for IAB OMID's com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher (OMID is not
// served): only what app.webview.bridge uses. b is the SDK's (obfuscated) reference to the
// session's WebView.
package com.iab.omid.library.mmadbridge.publisher;

import android.webkit.WebView;

import app.webview.reference.ViewReference;

public class AdSessionStatePublisher {
    public ViewReference b = new ViewReference(null);

    public AdSessionStatePublisher(String adSessionId) {
    }

    public WebView getWebView() {
        return (WebView) b.get();
    }
}

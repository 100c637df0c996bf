// Stand-in for a Vungle SDK web-view internal (Vungle is not served), under its shipped
// (obfuscated) name; no ad web view exists here.
package com.vungle.ads.internal.ui

import android.webkit.WebView

class d_2 {
    companion object {
        @JvmStatic
        fun b(target: d_2, webView: WebView) {
        }
    }
}

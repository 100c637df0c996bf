// Stand-in for the Mintegral SDK's com.mbridge.msdk.out.MBSplashHandler (Mintegral is not served):
// only show(), which ads.mediation.mbridge.MBridgeAppOpenAdAdapter calls. No splash ad is ever
// loaded, so there is nothing to show.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    public void show(ViewGroup container, String bidToken) {
    }
}

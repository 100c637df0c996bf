// Stand-in for the app's billing helper that R8 merged into a class of Glide's package (shipped as
// com.bumptech.glide.c_2): s(code) tells whether a Play Billing response code is OK.
package com.bumptech.glide;

import com.android.billingclient.api.BillingClient;

public final class c_2 {
    private c_2() {
    }

    /** True when responseCode is BillingResponseCode.OK. */
    public static boolean s(int responseCode) {
        return responseCode == BillingClient.BillingResponseCode.OK;
    }
}

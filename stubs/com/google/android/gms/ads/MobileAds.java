// Stand-in for Google Mobile Ads (play-services-ads), which is not served at a version with this API.
// initialize reports completion with no adapters; there is no ad server behind it.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        if (listener != null) {
            NoFill.post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Accepts null, after which getRequestConfiguration gives null; the SDK rejects a null
        // configuration with IllegalArgumentException.
        requestConfiguration = configuration;
    }
}

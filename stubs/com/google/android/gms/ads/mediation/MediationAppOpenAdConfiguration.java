// Stand-in for Google Mobile Ads (play-services-ads), which is not served at a version with this API.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAppOpenAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final String bidResponse;

    public MediationAppOpenAdConfiguration(Context context, Bundle serverParameters, String bidResponse) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.bidResponse = bidResponse;
    }

    public Context getContext() { return context; }

    public Bundle getServerParameters() { return serverParameters; }

    public String getBidResponse() { return bidResponse; }
}

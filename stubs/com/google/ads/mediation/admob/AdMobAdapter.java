// Stand-in for Google Mobile Ads (play-services-ads), which is not served at a version with this API.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}

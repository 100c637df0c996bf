// Stand-in for Google Mobile Ads (play-services-ads), which is not served at a version with this API.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Implements only the interstitial interface; the SDK's class also implements the banner and
 * native adapter interfaces.
 */
public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}

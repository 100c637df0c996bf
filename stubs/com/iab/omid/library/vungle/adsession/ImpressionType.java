// Stand-in for IAB OMID's com.iab.omid.library.vungle.adsession.ImpressionType (OMID is not served).
package com.iab.omid.library.vungle.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}

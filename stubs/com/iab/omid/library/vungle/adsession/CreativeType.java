// Stand-in for IAB OMID's com.iab.omid.library.vungle.adsession.CreativeType (OMID is not served).
package com.iab.omid.library.vungle.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}

// Stand-in for IAB OMID's com.iab.omid.library.vungle.adsession.Owner (OMID is not served).
package com.iab.omid.library.vungle.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}

// Stand-in for the Vungle SDK's com.vungle.ads.AdConfig (Vungle is not served).
package com.vungle.ads

open class AdConfig

// Stand-in for Vungle's BaseAd (Vungle is not served): only the member app/callbacks/ActionRunnable
// (kind 28) calls. A Vungle ad never loads here, so it has nothing to report.
package com.vungle.ads

open class BaseAd {
    companion object {
        /** Reports the ad's load result to its listener: there is none without Vungle. */
        @JvmStatic
        fun b(ad: BaseAd) {}
    }
}

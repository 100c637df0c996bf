// Stand-in for the Vungle SDK's internal unclosed-ad detector (Vungle is not served): its
// callbacks under the SDK's shipped (obfuscated) names; no ad session runs here.
package com.vungle.ads.internal.session

class UnclosedAdDetector {
    companion object {
        @JvmStatic
        fun b(detector: UnclosedAdDetector) {
        }

        @JvmStatic
        fun c(detector: UnclosedAdDetector, eventId: String) {
        }
    }
}

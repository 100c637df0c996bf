// Stand-in for Vungle SDK internals (Vungle is not served): the SDK's internal callback entry
// points app.dispatch.SwitchRunnable kinds 22 to 28 and its last branch call, under the SDK's
// shipped (obfuscated) member names. No Vungle SDK runs here, so there is no SDK state for them
// to act on.
package com.vungle.ads.internal

import com.vungle.ads.VungleError

class VungleInitializer {
    companion object {
        /** Reports an initialization error to the initializer's listeners. */
        @JvmStatic
        fun a(initializer: VungleInitializer, error: VungleError) {
        }
    }
}

class c_2 {
    object a {
        @JvmStatic
        fun e(target: c_2, error: VungleError) {
        }
    }
}

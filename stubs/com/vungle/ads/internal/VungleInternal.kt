// Stand-in for Vungle's VungleInternal (Vungle is not served): only the member
// app/callbacks/ActionRunnable (its last kind) calls, with a lazily made value.
package com.vungle.ads.internal

import lazyinit.Lazy

object VungleInternal {
    /** Makes the lazy value (the SDK's deferred set-up step). */
    @JvmStatic
    fun a(lazy: Lazy) {
        lazy.value
    }
}

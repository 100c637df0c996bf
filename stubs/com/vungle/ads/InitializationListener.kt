// Stand-in for the Vungle SDK's com.vungle.ads.InitializationListener (Vungle is not served).
package com.vungle.ads

interface InitializationListener {
    fun onSuccess()

    fun onError(vungleError: VungleError)
}

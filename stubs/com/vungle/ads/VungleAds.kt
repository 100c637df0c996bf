// Stand-in for the Vungle SDK's com.vungle.ads.VungleAds (Vungle is not served): the SDK is never
// initialized, and init reports an error to its listener.
package com.vungle.ads

import android.content.Context

class VungleAds private constructor() {
    enum class WrapperFramework { admob }

    companion object {
        @JvmStatic
        fun setIntegrationName(wrapperFramework: WrapperFramework, wrapperFrameworkVersion: String) {
        }

        @JvmStatic
        fun isInitialized(): Boolean = false

        @JvmStatic
        fun init(context: Context, appId: String, callback: InitializationListener) {
            callback.onError(VungleError(3, "Vungle SDK is not available"))
        }
    }
}

// Stand-in for the Vungle SDK's com.vungle.ads.VunglePrivacySettings (Vungle is not served).
package com.vungle.ads

object VunglePrivacySettings {
    private var coppaStatus: Boolean? = null

    @JvmStatic
    fun setCOPPAStatus(isUserCoppa: Boolean) {
        coppaStatus = isUserCoppa
    }
}

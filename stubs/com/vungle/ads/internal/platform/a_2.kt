// Stand-in for a Vungle SDK platform internal (Vungle is not served), under its shipped
// (obfuscated) name; no advertising-id lookup runs here.
package com.vungle.ads.internal.platform

import app.ids.IdentifierInfo
import com.google.android.gms.appset.AppSetIdInfo

class a_2 {
    /** The app set id, once play-services-appset has reported it. */
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun b(target: a_2, info: AppSetIdInfo) {
            target.appSetId = info.id
        }

        @JvmStatic
        fun a(target: a_2, info: IdentifierInfo) {
        }
    }
}

// Stand-in for a Vungle SDK network internal (Vungle is not served), under its shipped
// (obfuscated) name; no network client runs here.
package com.vungle.ads.internal.network

class e_2 {
    companion object {
        @JvmStatic
        fun a(target: e_2, value: String) {
        }
    }
}

// Stand-in for the Vungle SDK's com.vungle.ads.VungleError (Vungle is not served): the error an
// init or load reports.
package com.vungle.ads

open class VungleError(@JvmField val code: Int, errorMessage: String) : Exception(errorMessage) {
    val errorMessage: String
        get() = message ?: ""
}

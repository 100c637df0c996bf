// Stand-in for Vungle SDK utility internals (Vungle is not served): the activity tracker and a
// background callback, under the SDK's shipped (obfuscated) names; nothing runs for them here.
package com.vungle.ads.internal.util

import android.content.Context
import app.functions.ResultCallback

class ActivityManager {
    companion object {
        @JvmStatic
        fun b(context: Context, manager: ActivityManager) {
        }
    }
}

class i_2 {
    companion object {
        @JvmStatic
        fun b(value: String, callback: ResultCallback) {
        }
    }
}

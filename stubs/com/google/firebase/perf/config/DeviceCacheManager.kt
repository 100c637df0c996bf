// Stand-in for firebase-perf's com.google.firebase.perf.config.DeviceCacheManager (firebase-perf is
// not on the class path): only the step that opens its shared preferences for a context.
package com.google.firebase.perf.config

import android.content.Context
import android.content.SharedPreferences

class DeviceCacheManager {
    @Volatile
    var sharedPref: SharedPreferences? = null
        private set

    companion object {
        @JvmStatic
        fun applyContext(manager: DeviceCacheManager, context: Context) {
            if (manager.sharedPref == null) {
                manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
            }
        }
    }
}

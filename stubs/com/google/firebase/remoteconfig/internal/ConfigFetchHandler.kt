// Stand-in for Firebase Remote Config (firebase-config), which is not served here.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetchHandler {
    class FetchResponse(val status: Int, val fetchedConfigs: ConfigContainer?)

    companion object {
        // The SDK's continuation once the fetched configs are cached: the fetch response goes on.
        @JvmStatic
        fun b(response: FetchResponse, container: ConfigContainer): Task<FetchResponse> = Tasks.forResult(response)
    }
}

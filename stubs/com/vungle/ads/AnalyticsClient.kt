// Stand-in for Vungle's AnalyticsClient (Vungle is not served): only the member
// app/callbacks/ActionRunnable (kind 27) calls. There is no Vungle server, so nothing is sent.
package com.vungle.ads

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

object AnalyticsClient {
    /** Flushes the pending metrics on [executor]: none are kept without Vungle. */
    @JvmStatic
    fun b(executor: VungleThreadPoolExecutor) {}
}

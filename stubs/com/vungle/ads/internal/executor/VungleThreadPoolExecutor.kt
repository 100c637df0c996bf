// Stand-in for Vungle's VungleThreadPoolExecutor (Vungle is not served): the executor type
// app/callbacks/ActionRunnable (kind 27) passes to AnalyticsClient.
package com.vungle.ads.internal.executor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class VungleThreadPoolExecutor : ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue())

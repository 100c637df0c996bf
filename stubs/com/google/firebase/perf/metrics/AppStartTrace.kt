// Stand-in for firebase-perf's com.google.firebase.perf.metrics.AppStartTrace (firebase-perf is not
// on the class path): only the step that hands a finished app-start trace metric on. With no
// Performance transport, the metrics are kept here.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.v1.TraceMetric

class AppStartTrace {
    val loggedMetrics = ArrayList<TraceMetric>()

    companion object {
        @JvmStatic
        fun logTraceMetric(trace: AppStartTrace, metric: TraceMetric.Builder) {
            trace.loggedMetrics.add(metric.build())
        }
    }
}

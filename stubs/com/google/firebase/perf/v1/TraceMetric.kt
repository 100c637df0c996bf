// Stand-in for firebase-perf's protobuf message com.google.firebase.perf.v1.TraceMetric
// (firebase-perf is not on the class path): a named trace with its duration.
package com.google.firebase.perf.v1

class TraceMetric(@JvmField val name: String, @JvmField val durationUs: Long) {
    class Builder {
        private var name = ""
        private var durationUs = 0L

        fun setName(name: String): Builder = apply { this.name = name }

        fun setDurationUs(durationUs: Long): Builder = apply { this.durationUs = durationUs }

        fun build(): TraceMetric = TraceMetric(name, durationUs)
    }
}

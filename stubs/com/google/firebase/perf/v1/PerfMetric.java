// Stand-in for firebase-perf's protobuf message com.google.firebase.perf.v1.PerfMetric
// (firebase-perf is not on the class path): only its serialized form.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private final byte[] bytes;

    public PerfMetric(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}

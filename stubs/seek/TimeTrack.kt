// Stands in for media3's FlacStreamMetadata (sampleRate, totalSamples) under the name
// billing.CallbackDispatcher reads.
package seek

typealias TimeTrack = androidx.media3.extractor.FlacStreamMetadata

// Stand in for media3 extractor classes (served) under their shipped obfuscated names f1.*: only the
// class names differ.
package f1

typealias G_2 = androidx.media3.extractor.TrackOutput

typealias n_2 = androidx.media3.extractor.DiscardingTrackOutput

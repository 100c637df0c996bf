// Stands in for media3's MediaItem (served) under its shipped obfuscated name A0.F_2: only the class
// name differs.
package A0

typealias F_2 = androidx.media3.common.MediaItem

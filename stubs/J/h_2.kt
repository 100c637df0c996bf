// Stands in for androidx.core's ContextCompat (served) under its shipped obfuscated name J.h_2.
package J

typealias h_2 = androidx.core.content.ContextCompat

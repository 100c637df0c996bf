// Stands in for androidx.core's PrecomputedTextCompat (served) under its shipped obfuscated name T.g_2.
package T

typealias g_2 = androidx.core.text.PrecomputedTextCompat

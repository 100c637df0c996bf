// Stands in for Gson's JsonReader (served) under its shipped obfuscated name U4.a_2.
package U4

typealias a_2 = com.google.gson.stream.JsonReader

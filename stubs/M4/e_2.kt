// Stands in for Gson (served) under its shipped obfuscated name M4.e_2: only the class name differs.
package M4

typealias e_2 = com.google.gson.Gson

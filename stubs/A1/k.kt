// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (served) under its shipped
// obfuscated name A1.k: only the class name differs.
package A1

typealias k = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

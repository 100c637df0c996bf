// Stands in for androidx.activity's ActivityResultLauncher (served) under its shipped obfuscated name
// g.b_2, as ui.permissions.BasePermissionFragment holds it: a launcher of permission requests.
package g

typealias b_2 = androidx.activity.result.ActivityResultLauncher<Array<String>>

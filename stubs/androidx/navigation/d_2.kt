// Stand-in name for navigation's NavController as app/ui/dialogs/SortDialog names it
// (obfuscated d_2); b(listener) is addOnDestinationChangedListener.
package androidx.navigation

typealias d_2 = NavController

fun NavController.b(listener: NavController.OnDestinationChangedListener) = addOnDestinationChangedListener(listener)

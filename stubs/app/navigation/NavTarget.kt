// Stand-in for navigation-runtime's private NavDeepLinkBuilder.DeepLinkDestination as
// TaggedClickListener kind 1 (an inlined NavController.navigateUp that no caller constructs) names
// it: a destination id with its arguments.
package app.navigation

import android.os.Bundle

class NavTarget(val destinationId: Int, val arguments: Bundle?)

// Stand-in names for navigation-runtime's graph types as TaggedClickListener kind 1 (an inlined
// NavController.navigateUp that no caller constructs) names them: NavGraph is the real class,
// NavTarget the builder's private DeepLinkDestination (a destination id with its arguments).
package app.navigation

import android.os.Bundle

typealias NavGraph = androidx.navigation.NavGraph

class NavTarget(val destinationId: Int, val arguments: Bundle?)

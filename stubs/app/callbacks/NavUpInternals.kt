// Stand-in for navigation-runtime's private NavController / NavDeepLinkBuilder internals as
// TaggedClickListener kind 1 (an inlined NavController.navigateUp that no caller constructs) names
// them. Private fields and methods are reached by reflection; the rest maps to the public API.
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.navigation.NavTarget

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The activity the controller was created for (NavController.activity). */
val NavController.activity: Activity?
    get() = privateField(NavController::class.java, "activity") as Activity?

/** Whether the controller already handled the launching deep link (NavController.deepLinkHandled). */
val NavController.deepLinkHandled: Boolean
    get() = privateField(NavController::class.java, "deepLinkHandled") as Boolean

/** The number of non-graph destinations on the back stack (getDestinationCountOnBackStack). */
fun NavController.destinationCountOnBackStack(): Int = currentBackStack.value.count { it.destination !is NavGraph }

/** The back stack (backQueue). */
val NavController.backQueue: List<NavBackStackEntry>
    get() = currentBackStack.value

/** The graph holding the top of [backQueue] (getTopGraph). */
fun NavController.topGraph(backQueue: List<NavBackStackEntry>): NavGraph {
    val top = backQueue.lastOrNull()?.destination ?: graph
    return top as? NavGraph ?: top.parent!!
}

/** The destination [destinationId] in [graph] itself or, with [searchChildren], in its sub-graphs. */
fun NavController.Companion.findDestination(destinationId: Int, graph: NavGraph, searchChildren: Boolean): NavDestination? =
    if (graph.id == destinationId) graph else graph.findNode(destinationId, searchChildren)

/** The best deep-link match for [request] in this graph (matchDeepLinkComprehensive). */
@Suppress("UNUSED_PARAMETER")
fun NavGraph.findDeepLink(request: NavDeepLinkRequest, searchChildren: Boolean, lastVisited: NavGraph): NavDestination.DeepLinkMatch? =
    matchDeepLink(request)

/** A deep-link builder for the controller's context and graph. */
fun NavDeepLinkBuilder(navController: NavController): NavDeepLinkBuilder = navController.createDeepLink()

/** The builder's graph (private in NavDeepLinkBuilder). */
val NavDeepLinkBuilder.graph: NavGraph?
    get() = privateField(NavDeepLinkBuilder::class.java, "graph") as NavGraph?

/** The builder's intent (private in NavDeepLinkBuilder). */
val NavDeepLinkBuilder.intent: Intent
    get() = privateField(NavDeepLinkBuilder::class.java, "intent") as Intent

/** Checks that every destination is in the graph (private in NavDeepLinkBuilder). */
fun NavDeepLinkBuilder.verifyAllDestinations() {
    NavDeepLinkBuilder::class.java.getDeclaredMethod("verifyAllDestinations").apply { isAccessible = true }.invoke(this)
}

/** The builder's destination list (private in NavDeepLinkBuilder), seen as [NavTarget]s. */
val NavDeepLinkBuilder.destinations: MutableList<NavTarget>
    get() {
        @Suppress("UNCHECKED_CAST")
        val real = privateField(NavDeepLinkBuilder::class.java, "destinations") as MutableList<Any>
        val type = Class.forName("androidx.navigation.NavDeepLinkBuilder\$DeepLinkDestination")
        val constructor = type.getDeclaredConstructor(Int::class.javaPrimitiveType, Bundle::class.java).apply { isAccessible = true }
        fun toTarget(d: Any) = NavTarget(d.privateField(type, "destinationId") as Int, d.privateField(type, "arguments") as Bundle?)
        return object : AbstractMutableList<NavTarget>() {
            override val size: Int get() = real.size
            // Each read builds a new NavTarget from the builder's entry, so two reads of one index
            // are equal in content but never the same object.
            override fun get(index: Int): NavTarget = toTarget(real[index])
            override fun add(index: Int, element: NavTarget) = real.add(index, constructor.newInstance(element.destinationId, element.arguments))
            override fun removeAt(index: Int): NavTarget = toTarget(real.removeAt(index))
            override fun set(index: Int, element: NavTarget): NavTarget =
                toTarget(real.set(index, constructor.newInstance(element.destinationId, element.arguments)))
        }
    }

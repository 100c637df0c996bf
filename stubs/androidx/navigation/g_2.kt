// Stand-in for navigation's obfuscated NavGraph companion as TaggedClickListener kind 1 names it:
// b(graph) is NavGraph.findStartDestination(graph).
package androidx.navigation

object g_2 {
    fun b(graph: NavGraph): NavDestination = with(NavGraph) { graph.findStartDestination() }
}

// Stands in for Koin's root-scope qualifier, which Koin keeps internal (ScopeRegistry.rootScopeQualifier):
// the qualifier "_root_" that every definition of the app's modules is registered under.
package e8

import org.koin.core.qualifier.StringQualifier

object a_2 {
    @JvmField
    val c = StringQualifier("_root_")
}

// Stands in for Koin's root-scope qualifier, which Koin keeps internal (ScopeRegistry.rootScopeQualifier):
// the qualifier "_root_" that every definition of the app's modules is registered under.
package org.koin.core.registry

import org.koin.core.qualifier.StringQualifier

object ScopeRegistryInternals {
    @JvmField
    val rootScopeQualifier = StringQualifier("_root_")
}

/*
 * Builds the Koin root scope on construction and records its qualifier, so a new registry starts
 * with one qualifier, _root_, in scopes.
 */
package di.scope

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: Koin) {

    val rootScope: Scope

    val scopes = HashSet<Qualifier>()

    companion object {
        @JvmField
        val ROOT_SCOPE = StringQualifier("_root_")
    }

    init {
        val scopesById = ConcurrentHashMap<String, Scope>()
        rootScope = Scope(ROOT_SCOPE, "_root_", true, _koin)
        scopes.add(ROOT_SCOPE)
        scopesById["_root_"] = rootScope
    }
}

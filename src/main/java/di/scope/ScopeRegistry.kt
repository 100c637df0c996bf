package di.scope

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Always registers the root scope, so it exists before any other scope.
 */
class ScopeRegistry(_koin: B5.b_2) {

    val rootScope: f8.a_2

    val scopes = HashSet<d8.a_2>()

    companion object {
        @JvmField
        val ROOT_SCOPE = d8.a_2("_root_")
    }

    init {
        val r = ConcurrentHashMap<String, f8.a_2>()
        rootScope = f8.a_2(ROOT_SCOPE, _koin)
        scopes.add(ROOT_SCOPE)
        r["_root_"] = rootScope
    }
}

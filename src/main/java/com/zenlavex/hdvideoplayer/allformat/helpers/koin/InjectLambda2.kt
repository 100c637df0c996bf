/*
 * Resolves ConnectivityChecker from the app container's root scope with no qualifier, repeating
 * the lookup on every invoke.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.util.ConnectivityChecker
import app.di2.AppHelper

class InjectLambda2(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(ConnectivityChecker::class, null)
    }
}

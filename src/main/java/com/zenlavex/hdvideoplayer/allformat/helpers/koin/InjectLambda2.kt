package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import connectivity.ConnectivityChecker
import app.di2.AppHelper
import di.scope.ScopeRegistry

class InjectLambda2(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // Resolved on every invoke rather than at construction, so nothing is cached here.
        return (registry as ScopeRegistry).rootScope.resolve(null, ConnectivityChecker::class)
    }
}

package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import core.CoreService
import app.di2.AppHelper
import di.scope.ScopeRegistry

class InjectLambda1(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // Looks up CoreService in the root scope each time, with no qualifier.
        return (registry as ScopeRegistry).rootScope.resolve(null, CoreService::class)
    }
}

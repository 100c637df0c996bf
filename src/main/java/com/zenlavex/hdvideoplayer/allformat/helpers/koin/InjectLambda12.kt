package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import ads.AdProvider
import app.di2.AppHelper
import di.scope.ScopeRegistry

class InjectLambda12(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // Any failure from resolve propagates out of invoke unchanged.
        return (registry as ScopeRegistry).rootScope.resolve(null, AdProvider::class)
    }
}

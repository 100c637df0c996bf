package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import app.di2.AppHelper
import org.koin.core.registry.ScopeRegistry

class InjectLambda7(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // The cast throws ClassCastException unless the registry is a ScopeRegistry.
        return (registry as ScopeRegistry).rootScope.get(BannerAdLoader::class, null)
    }
}

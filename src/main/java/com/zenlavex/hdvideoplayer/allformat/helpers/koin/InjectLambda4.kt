package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.di2.AppHelper
import org.koin.core.registry.ScopeRegistry
import playlist.PlaylistManager

class InjectLambda4(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // Unqualified root-scope lookup, run again on each invoke call.
        return (registry as ScopeRegistry).rootScope.get(PlaylistManager::class, null)
    }
}

package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import app.di2.AppHelper
import org.koin.core.registry.ScopeRegistry

class InjectLambda3(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // Fails with ClassCastException if the container's scopeRegistry is not a ScopeRegistry.
        return (registry as ScopeRegistry).rootScope.get(MediaViewModel::class, null)
    }
}

/*
 * Resolves RemoteConfigManager from the container's root scope with a null qualifier, repeating
 * the lookup on each invoke.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.di2.AppHelper
import app.remoteconfig.RemoteConfigManager

class InjectLambda5(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(RemoteConfigManager::class, null)
    }
}

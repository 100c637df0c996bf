/*
 * Resolves PlaylistManager from the app container's root scope, unqualified, looking it up again
 * on every invoke.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.di2.AppHelper
import playlist.PlaylistManager

class InjectLambda4(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(PlaylistManager::class, null)
    }
}

/*
 * Resolves BannerAdLoader from the app container's root scope, unqualified; nothing is kept
 * between calls, so each invoke asks the scope again.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import app.di2.AppHelper

class InjectLambda7(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(BannerAdLoader::class, null)
    }
}

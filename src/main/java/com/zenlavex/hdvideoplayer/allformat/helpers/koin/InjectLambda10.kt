/*
 * Resolves NativeAdPreloader from the app container's root scope with no qualifier, doing a fresh
 * lookup on every invoke call.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdPreloader
import app.di2.AppHelper

class InjectLambda10(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(NativeAdPreloader::class, null)
    }
}

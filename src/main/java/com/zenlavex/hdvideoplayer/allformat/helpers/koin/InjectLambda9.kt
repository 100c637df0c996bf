/*
 * Looks up NativeAdLoader in the container's root scope under the qualifier passed to the
 * constructor, so the qualifier decides which registered loader comes back on each invoke.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdLoader
import app.di2.AppHelper
import org.koin.core.qualifier.Qualifier

class InjectLambda9(val appHelper: AppHelper, val qualifier: Qualifier) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(NativeAdLoader::class, qualifier)
    }
}

/*
 * Resolves a NativeAdLoader from the root scope using the qualifier given at construction, so
 * instances built with different qualifiers reach different registered loader definitions.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.adsconfig.NativeAdLoader
import app.di2.AppHelper
import org.koin.core.qualifier.Qualifier

class InjectLambda8(val appHelper: AppHelper, val qualifier: Qualifier) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(NativeAdLoader::class, qualifier)
    }
}

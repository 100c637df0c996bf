/*
 * Resolves AdsHelper from the container's root scope without a qualifier, looking it up anew on
 * each invoke.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import ads.AdsHelper
import app.di2.AppHelper

class InjectLambda12(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(AdsHelper::class, null)
    }
}

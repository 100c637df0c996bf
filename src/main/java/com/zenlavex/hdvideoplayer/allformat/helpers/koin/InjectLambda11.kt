/*
 * Resolves AdsManager from the app container's root scope, unqualified, performing the lookup each
 * time invoke is called.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.ads.AdsManager
import app.di2.AppHelper

class InjectLambda11(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(AdsManager::class, null)
    }
}

package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.preferences.PreferenceHolder
import app.di2.AppHelper

class InjectLambda1(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        // Looks up PreferenceHolder in the root scope each time, with no qualifier.
        return registry.rootScope.get(PreferenceHolder::class, null)
    }
}

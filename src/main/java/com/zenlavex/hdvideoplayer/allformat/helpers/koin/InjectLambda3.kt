/*
 * Fetches MediaViewModel from the root scope of the app container with no qualifier; each invoke
 * repeats the lookup instead of keeping the result.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import app.di2.AppHelper

class InjectLambda3(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(MediaViewModel::class, null)
    }
}

/*
 * Resolves BillingPurchaseLauncher from the app container's root scope with no qualifier, doing
 * the lookup on every invoke.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.koin

import action.Action
import app.di2.AppHelper
import app.purchase.BillingPurchaseLauncher

class InjectLambda6(val appHelper: AppHelper) : Action {
    override fun invoke(): Any? {
        val registry = appHelper.container().scopeRegistry
        return registry.rootScope.get(BillingPurchaseLauncher::class, null)
    }
}

/*
 * Keeps the settings screens' fixed values in one place: the weekly, monthly and yearly
 * subscription product ids, and the store page address used when the app is shared.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

/**
 * Fixed values of the settings screens: the subscription product ids (each one's base plan is
 * "plan-id-…", see BillingPurchaseLauncher) and the store link that is shared.
 */
object AppConstants {
    const val WEEKLY_PLAN_ID = "product_id_weekly"
    const val MONTHLY_PLAN_ID = "product_id_monthly"
    const val YEARLY_PLAN_ID = "product_id_yearly"
    const val APP_SHARE_LINK = "https://play.google.com/store/apps/details?id=com.zenlavex.hdvideoplayer.allformat"
}

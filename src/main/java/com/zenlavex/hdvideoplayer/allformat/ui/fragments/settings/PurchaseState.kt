/*
 * Four states the premium screen moves through while buying or restoring.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

/**
 * Progress of a purchase or a purchase restore, as the premium screen shows it.
 */
enum class PurchaseState {
    Success,
    Error,
    NotPurchased,
    Processing,
}

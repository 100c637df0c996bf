package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

/** Argument keys of the settings screens' navigation bundles. */
object BundleKeys {
    /** False when a screen is opened from the app (settings), true from the splash flow. */
    const val FROM_SPLASH = "fromSplash"
}

/*
 * Lets code that has no Context show a message; like any Toast, it must be called on a thread with
 * a Looper.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.content.Context
import android.widget.Toast
import app.di2.AppHelper

/**
 * Shows this text in a short toast, through the application context Koin holds.
 */
fun String.showToastText() {
    Toast.makeText(AppHelper().container().get<Context>(), this, Toast.LENGTH_SHORT).show()
}

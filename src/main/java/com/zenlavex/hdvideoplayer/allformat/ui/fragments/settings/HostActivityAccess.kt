package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.app.Activity
import app.di2.AppHelper
import app.preferences.PreferenceHolder
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

/** The app's preferences, as the settings screens read them through hostActivity(). */
internal fun Activity.preferences(): PreferenceHolder = ((this as? MainActivity)?.prefs ?: AppHelper()).preferences()

/** The host MainActivity's billing launcher. */
internal val Activity.billing
    get() = (this as MainActivity).billing

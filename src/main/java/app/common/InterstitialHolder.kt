package app.common

import android.app.Activity

/** The loading screen (InterstitialActivity) an app-open load belongs to. */
class InterstitialHolder(val activity: Activity?)

package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel

/** The editor the home tabs set before opening the player: the shared MediaViewModel (position, flag, listName). */
val AppHelper.playlistEditor: MediaViewModel
    get() = mediaViewModel

/** The host MainActivity, which runs the app's navigation. */
fun ui.permissions.BaseBindingFragment<*>.mainNavigation() = mainActivity()

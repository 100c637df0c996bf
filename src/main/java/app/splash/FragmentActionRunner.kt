/*
 * Bundles several unrelated actions behind one function object, with the mode deciding both how
 * the untyped target is cast and what is done to it. Some modes return a value, such as a
 * VideoGridListAdapter or a review manager, and the rest return Unit, so callers must cast the
 * result to what their mode yields. A target of the wrong type for the mode throws
 * ClassCastException.
 */
package app.splash

import adapters.VideoGridListAdapter
import android.content.Context
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentExit
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import app.ui.dialogs.VideoActionsDialog
import logging.ErrorLogger
import com.google.android.play.core.review.ReviewManagerFactory

class FragmentActionRunner(
    val target: Any,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                (target as FragmentEntranceStart).navigateToWhenCreated(R.id.first_screen_fragment, R.id.action_start_to_language)
                return Unit
            }
            1 -> {
                // The target is run as a function, its result is dropped, and Unit is returned
                // instead.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                return Unit
            }
            2 -> {
                // This requires the target to be a MainActivity.
                val context: Context = target as MainActivity
                val applicationContext = context.applicationContext
                // The application context is used when present; the activity itself is the
                // fallback only if applicationContext is null.
                val appContext = applicationContext ?: context
                return ReviewManagerFactory.create(appContext)
            }
            3 -> {
                val dialog = target as VideoActionsDialog
                // The dialog is dismissed only while it is still added; otherwise the call does
                // nothing.
                if (dialog.isAdded) {
                    dialog.dismiss()
                }
                return Unit
            }
            4 -> {
                // Modes 4, 6 and 7 build the same adapter from the stored layout type and differ
                // only in which fragment supplies the host activity.
                val fragment = target as FragmentAllVideos
                val layoutMode = fragment.container.preferences.layoutType()
                val activity = fragment.mainActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }
            5 -> {
                val fragment = target as FragmentExit
                // Any failure, including a null binding or a host that is not MainActivity, is
                // logged and swallowed. Mode 5 then falls through and returns Unit.
                try {
                    fragment.container.nativeAdLoader.showNativeAd(
                        fragment.activity as MainActivity,
                        fragment.binding!!.adsPlaceHolder,
                        NativeType.MEDIUM
                    )
                } catch (e: Exception) {
                    ErrorLogger.logError("showNativeAdTAG", e)
                }
            }
            6 -> {
                val fragment = target as FragmentFavorite
                val layoutMode = fragment.container.preferences.layoutType()
                val activity = fragment.hostActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }
            7 -> {
                val fragment = target as FragmentVideoFolders
                val layoutMode = fragment.container.preferences.layoutType()
                val activity = fragment.hostActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }
            else -> {
                (target as FragmentPlaylist).navigateToWhenCreated(R.id.home_navigation_item, R.id.action_home_to_videoPlaylist)
                return Unit
            }
        }
        return Unit
    }
}
